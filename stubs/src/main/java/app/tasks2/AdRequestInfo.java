// Stand-in for an ads SDK load request: its context and two ad ids.
package app.tasks2;

import android.content.Context;

public class AdRequestInfo {
    public Context context;
    public String primaryId;
    public String secondaryId;
}
