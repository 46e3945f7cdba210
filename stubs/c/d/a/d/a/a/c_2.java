// Stand-in for Play Core in-app updates (minified name kept): the options of an update flow.
package c.d.a.d.a.a;

public class c_2 {

    /** The update type that blocks the app until the update is installed. */
    public static final int IMMEDIATE = 1;

    public final int appUpdateType;

    private c_2(int appUpdateType) {
        this.appUpdateType = appUpdateType;
    }

    public static c_2 a(int appUpdateType) {
        return new c_2(appUpdateType);
    }
}
