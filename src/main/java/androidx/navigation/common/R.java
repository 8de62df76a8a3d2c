package androidx.navigation.common;

public final class R {
  private R() {
  }

  public static final class attr {
    public static final int action = 2130903042;

    public static final int argType = 2130903103;

    public static final int destination = 2130903423;

    public static final int enterAnim = 2130903476;

    public static final int exitAnim = 2130903487;

    public static final int launchSingleTop = 2130903671;

    public static final int mimeType = 2130903836;

    public static final int nullable = 2130903905;

    public static final int popEnterAnim = 2130903948;

    public static final int popExitAnim = 2130903949;

    public static final int popUpTo = 2130903950;

    public static final int popUpToInclusive = 2130903951;

    public static final int popUpToSaveState = 2130903952;

    public static final int restoreState = 2130903986;

    public static final int route = 2130903992;

    public static final int startDestination = 2130904064;

    public static final int uri = 2130904280;

    private attr() {
    }
  }

  public static final class styleable {
    public static final int[] NavAction = {0x010100d0, 0x7f03017f, 0x7f0301b4, 0x7f0301bf, 0x7f030277, 0x7f03038c, 0x7f03038d, 0x7f03038e, 0x7f03038f, 0x7f030390, 0x7f0303b2};
    /**
     * This symbol is the offset where the {@link android.R.attr#id}
     * attribute's value can be found in the {@link #NavAction} array.
     *
     * @attr name android:id
     */
    public static final int NavAction_android_id = 0;
    /**
     * This symbol is the offset where the {@link R.attr#destination}
     * attribute's value can be found in the {@link #NavAction} array.
     *
     * @attr name destination
     */
    public static final int NavAction_destination = 1;
    /**
     * This symbol is the offset where the {@link R.attr#enterAnim}
     * attribute's value can be found in the {@link #NavAction} array.
     *
     * @attr name enterAnim
     */
    public static final int NavAction_enterAnim = 2;
    /**
     * This symbol is the offset where the {@link R.attr#exitAnim}
     * attribute's value can be found in the {@link #NavAction} array.
     *
     * @attr name exitAnim
     */
    public static final int NavAction_exitAnim = 3;
    /**
     * This symbol is the offset where the {@link R.attr#launchSingleTop}
     * attribute's value can be found in the {@link #NavAction} array.
     *
     * @attr name launchSingleTop
     */
    public static final int NavAction_launchSingleTop = 4;
    /**
     * This symbol is the offset where the {@link R.attr#popEnterAnim}
     * attribute's value can be found in the {@link #NavAction} array.
     *
     * @attr name popEnterAnim
     */
    public static final int NavAction_popEnterAnim = 5;
    /**
     * This symbol is the offset where the {@link R.attr#popExitAnim}
     * attribute's value can be found in the {@link #NavAction} array.
     *
     * @attr name popExitAnim
     */
    public static final int NavAction_popExitAnim = 6;
    /**
     * This symbol is the offset where the {@link R.attr#popUpTo}
     * attribute's value can be found in the {@link #NavAction} array.
     *
     * @attr name popUpTo
     */
    public static final int NavAction_popUpTo = 7;
    /**
     * This symbol is the offset where the {@link R.attr#popUpToInclusive}
     * attribute's value can be found in the {@link #NavAction} array.
     *
     * @attr name popUpToInclusive
     */
    public static final int NavAction_popUpToInclusive = 8;
    /**
     * This symbol is the offset where the {@link R.attr#popUpToSaveState}
     * attribute's value can be found in the {@link #NavAction} array.
     *
     * @attr name popUpToSaveState
     */
    public static final int NavAction_popUpToSaveState = 9;
    /**
     * This symbol is the offset where the {@link R.attr#restoreState}
     * attribute's value can be found in the {@link #NavAction} array.
     *
     * @attr name restoreState
     */
    public static final int NavAction_restoreState = 10;

    public static final int[] NavArgument = {0x01010003, 0x010101ed, 0x7f03003f, 0x7f030361};
    /**
     * This symbol is the offset where the {@link android.R.attr#defaultValue}
     * attribute's value can be found in the {@link #NavArgument} array.
     *
     * @attr name android:defaultValue
     */
    public static final int NavArgument_android_defaultValue = 1;
    /**
     * This symbol is the offset where the {@link android.R.attr#name}
     * attribute's value can be found in the {@link #NavArgument} array.
     *
     * @attr name android:name
     */
    public static final int NavArgument_android_name = 0;
    /**
     * This symbol is the offset where the {@link R.attr#argType}
     * attribute's value can be found in the {@link #NavArgument} array.
     *
     * @attr name argType
     */
    public static final int NavArgument_argType = 2;
    /**
     * This symbol is the offset where the {@link R.attr#nullable}
     * attribute's value can be found in the {@link #NavArgument} array.
     *
     * @attr name nullable
     */
    public static final int NavArgument_nullable = 3;

    public static final int[] NavDeepLink = {0x010104ee, 0x7f030002, 0x7f03031c, 0x7f0304d8};
    /**
     * This symbol is the offset where the {@link R.attr#action}
     * attribute's value can be found in the {@link #NavDeepLink} array.
     *
     * @attr name action
     */
    public static final int NavDeepLink_action = 1;
    /**
     * This symbol is the offset where the {@link android.R.attr#autoVerify}
     * attribute's value can be found in the {@link #NavDeepLink} array.
     *
     * @attr name android:autoVerify
     */
    public static final int NavDeepLink_android_autoVerify = 0;
    /**
     * This symbol is the offset where the {@link R.attr#mimeType}
     * attribute's value can be found in the {@link #NavDeepLink} array.
     *
     * @attr name mimeType
     */
    public static final int NavDeepLink_mimeType = 2;
    /**
     * This symbol is the offset where the {@link R.attr#uri}
     * attribute's value can be found in the {@link #NavDeepLink} array.
     *
     * @attr name uri
     */
    public static final int NavDeepLink_uri = 3;

    public static final int[] NavGraphNavigator = {0x7f030400};
    /**
     * This symbol is the offset where the {@link R.attr#startDestination}
     * attribute's value can be found in the {@link #NavGraphNavigator} array.
     *
     * @attr name startDestination
     */
    public static final int NavGraphNavigator_startDestination = 0;

    public static final int[] Navigator = {0x01010001, 0x010100d0, 0x7f0303b8};
    /**
     * This symbol is the offset where the {@link android.R.attr#id}
     * attribute's value can be found in the {@link #Navigator} array.
     *
     * @attr name android:id
     */
    public static final int Navigator_android_id = 1;
    /**
     * This symbol is the offset where the {@link android.R.attr#label}
     * attribute's value can be found in the {@link #Navigator} array.
     *
     * @attr name android:label
     */
    public static final int Navigator_android_label = 0;
    /**
     * This symbol is the offset where the {@link R.attr#route}
     * attribute's value can be found in the {@link #Navigator} array.
     *
     * @attr name route
     */
    public static final int Navigator_route = 2;

    private styleable() {
    }
  }
}
