// Stand-in for Play Core in-app updates: the update manager's check, whose task delivers the
// update info.
package vendor.core.update;

import c.d.a.d.a.j.Task;

public interface UpdateFlowStarter {
    Task getFlow();
}
