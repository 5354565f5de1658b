/*
 * Wraps a raw, untyped list of nutrition programs, which is null unless passed to the second
 * constructor.
 */
package us.obvetra.app.nutrition.api.models.response;

import java.util.List;

public class NutritionProgramModelList {
    private List nutritionPrograms;

    public NutritionProgramModelList() {
    }

    public NutritionProgramModelList(List nutritionPrograms) {
        this.nutritionPrograms = nutritionPrograms;
    }
}
