// Stand-in for Play Core in-app updates (name kept as callers use it): the update info a check
// delivers, the same object as a_2.
package c.d.a.d.a.a;

public abstract class AppUpdateInfo extends a_2 {
}
