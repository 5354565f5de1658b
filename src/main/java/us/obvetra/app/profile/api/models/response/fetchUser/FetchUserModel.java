/*
 * Holds a user's email, first and last name, units text and preferred workout mode, each read
 * through a getter. Only the workout mode has a setter, so it is the single field here that can be
 * changed in place; the others stay null until assigned elsewhere.
 */
package us.obvetra.app.profile.api.models.response.fetchUser;

public class FetchUserModel {
    private String email;
    private String firstName;
    private String lastName;
    private String unitsText;
    private String preferredWorkoutMode;

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getUnitsText() {
        return unitsText;
    }

    public String getPreferredWorkoutMode() {
        return preferredWorkoutMode;
    }

    public void setPreferredWorkoutMode(String preferredWorkoutMode) {
        this.preferredWorkoutMode = preferredWorkoutMode;
    }
}
