// Stand-in for Play Core in-app updates: the update manager the factory makes (its calls are on
// UpdateFlowStarter and c.d.a.d.a.a.f_2, which implements it).
package vendor.core.update;

public interface AppUpdateManager {
}
