/*
 * Keeps one process-wide reference to the application and exposes static helpers that store and
 * load app state in a single private SharedPreferences file named user_shared_preferences. Each
 * model is written as Gson JSON under its own key with a synchronous commit(), and readers return
 * a freshly constructed model when the key holds no value. Every helper reaches the file through
 * getContext(), so it depends on onCreate having assigned the instance first. onCreate also
 * installs the default EventBus with MyEventBusIndex, and the process lifecycle observer posts a
 * fitness-sync event on that bus whenever the app returns to the foreground.
 */
package us.obvetra.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.gson.Gson;

import dagger.hilt.android.HiltAndroidApp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

import us.obvetra.app.core.api.models.base.ClientPinModel;
import us.obvetra.app.core.constants.BaseApiType;
import us.obvetra.app.core.event.fitness.SyncTodayFitnessDataEvent;
import us.obvetra.app.core.utils.ReleaseTree;
import us.obvetra.app.nutrition.api.models.response.NutritionProgramModelList;
import us.obvetra.app.profile.api.models.response.fetchUser.FetchUserModel;
import us.obvetra.app.program.api.models.response.program.ProgramModelList;
import us.obvetra.app.signIn.api.models.response.signIn.OauthResponseModel;
import us.obvetra.app.welcome.api.models.TranslateModel;
import us.obvetra.app.welcome.api.models.application.ApplicationPinModel;
import us.obvetra.app.workoutViewSelect.util.WorkoutView;

@HiltAndroidApp(Application.class)
public class MainApplication extends Hilt_MainApplication implements LifecycleEventObserver {

    /**
     * Assigned in onCreate and returned by getInstance(). It stays null until then, so a static
     * helper called before onCreate throws a NullPointerException inside getContext().
     */
    private static MainApplication instance;

    /**
     * Serializes the whole token model and replaces whatever was stored under oauthTokenModel.
     * getOauthTokenModel reads it back with the same default Gson settings.
     */
    public static void saveOauthToken(OauthResponseModel oauthTokenModel) {
        SharedPreferences settings = MainApplication.getContext().getSharedPreferences("user_shared_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        Gson gson = new Gson();
        String json = gson.toJson(oauthTokenModel);
        editor.putString("oauthTokenModel", json);
        // commit() writes before returning, so a read right after this call sees the new value;
        // its boolean result is not checked.
        editor.commit();
    }

    /**
     * Only setApiType calls this, and getBaseApi reads the same key.
     */
    private static void saveBaseApi(String baseApi) {
        SharedPreferences settings = MainApplication.getContext().getSharedPreferences("user_shared_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("baseApi", baseApi);
        editor.commit();
    }

    /**
     * Read-modify-write of the stored pin model: the new pin becomes the current one and is also
     * passed to addPin, then the whole model is written back. With nothing stored yet, the update
     * starts from an empty ClientPinModel.
     */
    public static void saveApplicationPin(ApplicationPinModel pinModel) {
        ClientPinModel clientPinModel = getClientPinModel();
        clientPinModel.setCurrentPin(pinModel);
        clientPinModel.addPin(pinModel);
        MainApplication.saveClientPinModel(clientPinModel);
    }

    public static void saveClientPinModel(ClientPinModel clientPinModel) {
        SharedPreferences settings = getContext().getSharedPreferences("user_shared_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        Gson gson = new Gson();
        String json = gson.toJson(clientPinModel);
        editor.putString("clientPinModel", json);
        editor.commit();
    }

    /**
     * Boolean flag read back by isHomePageRefresh, which treats a missing key as false.
     */
    public static void setHomePageRefresh(boolean isRefresh) {
        SharedPreferences settings = MainApplication.getContext().getSharedPreferences("user_shared_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("homePageRefresh", isRefresh);
        editor.commit();
    }

    /**
     * The raw list is wrapped in NutritionProgramModelList so the JSON has a concrete type.
     * getNutritionProgramModelList deserializes into that wrapper class, because a bare List read
     * back would not tell Gson the element type.
     */
    public static void saveNutritionProgram(List nutritionProgramModels) {
        SharedPreferences settings = MainApplication.getContext().getSharedPreferences("user_shared_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        Gson gson = new Gson();
        String json = gson.toJson(new NutritionProgramModelList(nutritionProgramModels));
        editor.putString("nutritionProgramModel", json);
        editor.commit();
    }

    /**
     * Same wrapping as saveNutritionProgram, with ProgramModelList stored under the programModel
     * key.
     */
    public static void saveProgram(List programModelList) {
        SharedPreferences settings = MainApplication.getContext().getSharedPreferences("user_shared_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        Gson gson = new Gson();
        String json = gson.toJson(new ProgramModelList(programModelList));
        editor.putString("programModel", json);
        editor.commit();
    }

    /**
     * Stores the date in Gson's default Date format. getSyncDate parses it with a default Gson as
     * well, so both sides must keep default settings to read each other's output.
     */
    public static void saveSyncDate(Date date) {
        SharedPreferences settings = MainApplication.getContext().getSharedPreferences("user_shared_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        Gson gson = new Gson();
        String json = gson.toJson(date);
        editor.putString("syncDate", json);
        editor.commit();
    }

    /**
     * Null or empty input leaves the stored sync date untouched. An unparseable string is only
     * logged, which also leaves it untouched. The trailing Z is matched as a literal character and
     * the time is read as UTC, so the text must end in Z. An offset such as +02:00 fails to parse.
     */
    public static void saveSyncDateFromString(String date) {
        try {
            if (date != null && !date.isEmpty()) {
                // A new formatter is built on every call, so no SimpleDateFormat, which holds
                // mutable parse state, is shared between threads.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                saveSyncDate(simpleDateFormat.parse(date));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public static void saveTranslateModel(TranslateModel translateModel) {
        SharedPreferences settings = MainApplication.getContext().getSharedPreferences("user_shared_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        Gson gson = new Gson();
        // Turn escaped "\n" sequences into real line breaks
        String json = gson.toJson(translateModel).replace("\\n", "\n");
        editor.putString("translateModel", json);
        editor.commit();
    }

    /**
     * A null or empty preferred workout mode is filled with WorkoutView.UNDEFINED's value before
     * saving. This changes the caller's object too, not only the stored copy.
     */
    public static void saveUserModel(FetchUserModel fetchUserModel) {
        SharedPreferences settings = MainApplication.getContext().getSharedPreferences("user_shared_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        if (fetchUserModel.getPreferredWorkoutMode() == null || fetchUserModel.getPreferredWorkoutMode().isEmpty()) {
            fetchUserModel.setPreferredWorkoutMode(WorkoutView.UNDEFINED.getValue());
        }
        Gson gson = new Gson();
        String json = gson.toJson(fetchUserModel);
        editor.putString("userModel", json);
        editor.commit();
    }

    public static boolean isHomePageRefresh() {
        SharedPreferences settings = MainApplication.getContext().getSharedPreferences("user_shared_preferences", Context.MODE_PRIVATE);
        return settings.getBoolean("homePageRefresh", false);
    }

    /**
     * Maps the enum to a base address and persists it. A constant with no case here writes nothing
     * and keeps the previous value, and a null argument throws when the switch reads it.
     */
    public static void setApiType(BaseApiType baseApiType) {
        switch (baseApiType) {
            case PRODUCTION:
                saveBaseApi("https://api.production.example");
                break;
            case DEVELOPMENT:
                saveBaseApi("https://api.development.example");
                break;
        }
    }

    /**
     * Resolves through the static instance, so any class can call it, but only after onCreate has
     * run.
     */
    public static Context getContext() {
        return getInstance().getApplicationContext();
    }

    /**
     * Falls back to the production address when setApiType has never stored one.
     */
    public static String getBaseApi() {
        SharedPreferences settings = getContext().getSharedPreferences("user_shared_preferences", Context.MODE_PRIVATE);
        return settings.getString("baseApi", "https://api.production.example");
    }

    public static String getApiKey() {
        return "API_KEY_PLACEHOLDER";
    }

    /**
     * A missing key yields the default empty string checked below, so a fresh install gets a new
     * empty ClientPinModel instead of null. The other model readers below use the same check.
     */
    public static ClientPinModel getClientPinModel() {
        SharedPreferences settings = getContext().getSharedPreferences("user_shared_preferences", Context.MODE_PRIVATE);
        String json = settings.getString("clientPinModel", "");
        if (json.equalsIgnoreCase("")) {
            return new ClientPinModel();
        }
        Gson gson = new Gson();
        return gson.fromJson(json, ClientPinModel.class);
    }

    public static String getCurrentPinCode() {
        ClientPinModel clientPinModel = getClientPinModel();
        return clientPinModel.getCurrentPin().getPin();
    }

    /**
     * Each of these name and email helpers parses the whole stored user model again. With nothing
     * stored, they read the fields of a new empty FetchUserModel.
     */
    public static String getUserEmail() {
        FetchUserModel fetchUserModel = getUserModel();
        return fetchUserModel.getEmail();
    }

    public static String getUserFirstName() {
        FetchUserModel fetchUserModel = getUserModel();
        return fetchUserModel.getFirstName();
    }

    public static String getUserLastName() {
        FetchUserModel fetchUserModel = getUserModel();
        return fetchUserModel.getLastName();
    }

    public static NutritionProgramModelList getNutritionProgramModelList() {
        SharedPreferences settings = getContext().getSharedPreferences("user_shared_preferences", Context.MODE_PRIVATE);
        String json = settings.getString("nutritionProgramModel", "");
        if (json.equalsIgnoreCase("")) {
            return new NutritionProgramModelList();
        }
        Gson gson = new Gson();
        return gson.fromJson(json, NutritionProgramModelList.class);
    }

    public static OauthResponseModel getOauthTokenModel() {
        SharedPreferences settings = MainApplication.getContext().getSharedPreferences("user_shared_preferences", Context.MODE_PRIVATE);
        String json = settings.getString("oauthTokenModel", "");
        if (json.equalsIgnoreCase("")) {
            return new OauthResponseModel();
        }
        Gson gson = new Gson();
        return gson.fromJson(json, OauthResponseModel.class);
    }

    public static ProgramModelList getProgramModelList() {
        SharedPreferences settings = MainApplication.getContext().getSharedPreferences("user_shared_preferences", Context.MODE_PRIVATE);
        String json = settings.getString("programModel", "");
        if (json.equalsIgnoreCase("")) {
            return new ProgramModelList();
        }
        Gson gson = new Gson();
        return gson.fromJson(json, ProgramModelList.class);
    }

    public static Date getSyncDate() {
        SharedPreferences settings = MainApplication.getContext().getSharedPreferences("user_shared_preferences", Context.MODE_PRIVATE);
        String json = settings.getString("syncDate", "");
        if (json.equalsIgnoreCase("")) {
            // No stored sync date: fall back to one day ago
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            // The fallback is computed on each call and never stored. A call at 10:00 with nothing
            // saved returns 10:00 of the previous day, and a later call moves with the clock.
            return calendar.getTime();
        }
        Gson gson = new Gson();
        return gson.fromJson(json, Date.class);
    }

    /**
     * Reads back the JSON written by saveTranslateModel, whose escaped newlines were turned into
     * real line breaks before storing.
     */
    public static TranslateModel getTranslateModel() {
        SharedPreferences settings = MainApplication.getContext().getSharedPreferences("user_shared_preferences", Context.MODE_PRIVATE);
        String json = settings.getString("translateModel", "");
        if (json.equalsIgnoreCase("")) {
            return new TranslateModel();
        }
        Gson gson = new Gson();
        return gson.fromJson(json, TranslateModel.class);
    }

    public static String getUserUnitsText() {
        FetchUserModel fetchUserModel = getUserModel();
        return fetchUserModel.getUnitsText();
    }

    public static FetchUserModel getUserModel() {
        SharedPreferences settings = MainApplication.getContext().getSharedPreferences("user_shared_preferences", Context.MODE_PRIVATE);
        String json = settings.getString("userModel", "");
        if (json.equalsIgnoreCase("")) {
            return new FetchUserModel();
        }
        Gson gson = new Gson();
        return gson.fromJson(json, FetchUserModel.class);
    }

    public static MainApplication getInstance() {
        return instance;
    }

    /**
     * Timber.plant adds a tree rather than replacing one, so this runs once from onCreate; a
     * second call would send each log line to two trees.
     */
    private void initLogging() {
        Timber.plant(new ReleaseTree());
    }

    public static void setChatNewMessagesState(boolean chatNewMessagesState) {
        SharedPreferences settings = MainApplication.getContext().getSharedPreferences("user_shared_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("chatNewMessagesState", chatNewMessagesState).commit();
    }

    public static void setNewNotificationState(boolean newNotificationsState) {
        SharedPreferences settings = MainApplication.getContext().getSharedPreferences("user_shared_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("newNotificationState", newNotificationsState).commit();
    }

    /**
     * ProcessLifecycleOwner sends ON_START when the first activity starts after all activities
     * were stopped, so the sync event is posted on each return to the foreground; every other
     * event is ignored. In MyEventBusIndex, BaseActivity is the subscriber listed for this event.
     */
    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            EventBus.getDefault().post(new SyncTodayFitnessDataEvent());
        }
    }

    /**
     * The order matters. instance is set right after super.onCreate so the static helpers work for
     * the rest of startup. The default EventBus is built with the index here because
     * installDefaultEventBus throws if EventBus.getDefault() has already created a default
     * instance.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        initLogging();
        // Registers this object for process-wide lifecycle events, which arrive in onStateChanged.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        EventBus.builder()
                .addIndex(new MyEventBusIndex())
                .installDefaultEventBus();
    }

}
