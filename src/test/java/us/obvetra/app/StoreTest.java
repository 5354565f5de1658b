/*
 * Checks MainApplication's static store helpers by saving values, reading them back and comparing
 * the results or their Gson serialisation. Each test gets a fresh application, so tests first
 * assert the defaults before anything is saved. No test calls start(), so teardown only clears
 * static state.
 */
package us.obvetra.app;

import static org.junit.Assert.*;
import static us.obvetra.app.MainApplication.*;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;

import us.obvetra.app.core.api.models.base.ClientPinModel;
import us.obvetra.app.core.constants.BaseApiType;
import us.obvetra.app.profile.api.models.response.fetchUser.FetchUserModel;
import us.obvetra.app.signIn.api.models.response.signIn.OauthResponseModel;
import us.obvetra.app.welcome.api.models.TranslateModel;
import us.obvetra.app.welcome.api.models.application.ApplicationPinModel;
import us.obvetra.app.workoutViewSelect.util.WorkoutView;

public class StoreTest extends AppTestBase {
    private final Gson gson = new Gson();

    @Test
    public void sessionToken() {
        // With nothing saved, the getter returns a model whose fields are all null, which Gson
        // writes as an empty object.
        assertEquals("{}", gson.toJson(getOauthTokenModel()));
        String token = "{\"access_token\":\"a\",\"refresh_token\":\"r\"}";
        saveOauthToken(gson.fromJson(token, OauthResponseModel.class));
        // The round trip equals the input exactly, so both tokens survive and no other field gets
        // set.
        assertEquals(token, gson.toJson(getOauthTokenModel()));
    }

    @Test
    public void apiEnvironment() {
        // Production is the environment before any setApiType call.
        assertEquals("https://api.production.example", getBaseApi());
        setApiType(BaseApiType.DEVELOPMENT);
        assertEquals("https://api.development.example", getBaseApi());
        setApiType(BaseApiType.PRODUCTION);
        assertEquals("https://api.production.example", getBaseApi());
        assertNotNull(getApiKey());
    }

    @Test
    public void appPin() {
        saveApplicationPin(gson.fromJson("{\"pin\":\"1\"}", ApplicationPinModel.class));
        saveApplicationPin(gson.fromJson("{\"pin\":\"2\"}", ApplicationPinModel.class));
        // Each saved pin is appended to pins in order, and the last one saved becomes currentPin.
        assertEquals("2", getCurrentPinCode());
        assertEquals("{\"currentPin\":{\"pin\":\"2\"},\"pins\":[{\"pin\":\"1\"},{\"pin\":\"2\"}]}",
                gson.toJson(getClientPinModel()));
        saveClientPinModel(new ClientPinModel());
        // An empty pin model leaves no currentPin, and the getter returns null instead of failing.
        assertNull(getCurrentPinCode());
    }

    @Test
    public void homePageRefreshFlag() {
        assertFalse(isHomePageRefresh());
        setHomePageRefresh(true);
        assertTrue(isHomePageRefresh());
        setHomePageRefresh(false);
        assertFalse(isHomePageRefresh());
    }

    @Test
    public void programLists() {
        assertEquals("{}", gson.toJson(getProgramModelList()));
        assertEquals("{}", gson.toJson(getNutritionProgramModelList()));
        saveProgram(Arrays.asList("a", "b"));
        saveNutritionProgram(Arrays.asList("c", "d"));
        assertEquals("{\"programs\":[\"a\",\"b\"]}", gson.toJson(getProgramModelList()));
        assertEquals("{\"nutritionPrograms\":[\"c\",\"d\"]}", gson.toJson(getNutritionProgramModelList()));
    }

    @Test
    public void syncDate() {
        // With no saved date, the default is about one day (86,400,000 ms) before now, within a 5
        // s tolerance.
        assertEquals(System.currentTimeMillis() - 86400000L, getSyncDate().getTime(), 5000);
        saveSyncDate(new Date(1767225600000L));
        assertEquals(new Date(1767225600000L), getSyncDate());
        // A non-UTC default zone checks that the explicit Z suffix, not the default zone, decides
        // the parsed instant.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"));
        saveSyncDateFromString("2026-03-01T10:20:30Z");
        Date parsed = new Date(1772360430000L);
        assertEquals(parsed, getSyncDate());
        saveSyncDateFromString("2026-03-01T10:20:30+02:00");
        saveSyncDateFromString("");
        // Neither the offset form nor the empty string throws or changes the stored value.
        assertEquals(parsed, getSyncDate());
    }

    @Test
    public void translationsGetRealLineBreaks() {
        TranslateModel translateModel = new TranslateModel();
        // The literal holds a backslash followed by n, and reading it back yields a real newline.
        translateModel.put("hi", "Hello\\nthere");
        saveTranslateModel(translateModel);
        assertEquals("Hello\nthere", getTranslateModel().get("hi"));
    }

    @Test
    public void userProfile() {
        FetchUserModel user = gson.fromJson("{\"email\":\"e\",\"firstName\":\"f\",\"lastName\":\"l\",\"unitsText\":\"u\"}",
                FetchUserModel.class);
        saveUserModel(user);
        // Saving fills a missing workout mode on the caller's own object with UNDEFINED's value.
        assertEquals(WorkoutView.UNDEFINED.getValue(), user.getPreferredWorkoutMode());
        assertEquals(WorkoutView.UNDEFINED.getValue(), getUserModel().getPreferredWorkoutMode());
        assertEquals("e f l u", getUserEmail() + " " + getUserFirstName() + " "
                + getUserLastName() + " " + getUserUnitsText());
        user.setPreferredWorkoutMode("gym");
        saveUserModel(user);
        // Once a mode is set, saving keeps it instead of resetting it to UNDEFINED.
        assertEquals("gym", getUserModel().getPreferredWorkoutMode());
    }

    @Test
    public void chatAndNotificationState() {
        setChatNewMessagesState(true);
        setNewNotificationState(false);
        // Mode 0 is MODE_PRIVATE, and each default passed below is the opposite of the saved
        // value, so each check passes only if its key was written.
        SharedPreferences preferences = getContext().getSharedPreferences("user_shared_preferences", 0);
        assertTrue(preferences.getBoolean("chatNewMessagesState", false));
        assertFalse(preferences.getBoolean("newNotificationState", true));
    }
}
