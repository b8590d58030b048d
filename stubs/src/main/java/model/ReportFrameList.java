// Stand-in for the list of stack frames of a Crashlytics report thread.
package model;

import java.util.ArrayList;

public class ReportFrameList extends ArrayList<Object> {
}
