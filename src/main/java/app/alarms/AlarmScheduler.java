/*
 * Schedules an exact wake-up alarm that delivers WorkManager's delay-met command for one work
 * spec, reusing that spec's stored system id when it has one. setAlarm looks up the spec's
 * SystemIdInfo row. If the row exists, it cancels the old alarm under that id and sets a new one.
 * Otherwise it takes the next id from the "next_alarm_manager_id" preference, advances the
 * counter, saves a new SystemIdInfo row and then sets the alarm. cancelAlarm and setExactAlarm
 * build the same service PendingIntent with the id as request code, so a cancel only matches an
 * alarm set under the same id and work spec.
 */
package app.alarms;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.room.RoomDatabase;
import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.PreferenceDao;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.SystemIdInfoDao;
import androidx.work.impl.utils.IdGenerator;

public final class AlarmScheduler {
    public static final String TAG = Logger.tagWithPrefix("Alarms");

    /**
     * triggerAt goes unchanged to AlarmManager.setExact with RTC_WAKEUP, so it is a wall-clock
     * time in milliseconds since the epoch.
     */
    public static void setAlarm(final Context context, final WorkManagerImpl workManager, final String workSpecId, final long triggerAt) {
        final WorkDatabase workDatabase = workManager.getWorkDatabase();
        final SystemIdInfoDao systemIdInfoDao = workDatabase.systemIdInfoDao();
        final SystemIdInfo systemIdInfo = systemIdInfoDao.getSystemIdInfo(workSpecId);
        // Stays 0 when no counter is stored yet, so the first id handed out is 0 and the stored
        // counter becomes 1.
        int alarmId = 0;
        if (systemIdInfo != null) {
            alarmId = systemIdInfo.systemId;
            cancelAlarm(context, workSpecId, alarmId);
            setExactAlarm(context, workSpecId, alarmId, triggerAt);
        } else {
            // The class lock serializes id allocation within the process, and the transaction
            // makes reading and advancing the counter one unit. For example, a stored 7 gives this
            // work spec id 7 and stores 8.
            synchronized (IdGenerator.class) {
                Long nextAlarmManagerIdLong = null;
                workDatabase.beginTransaction();
                try {
                    final PreferenceDao preferenceDao = workDatabase.preferenceDao();
                    final Long value = preferenceDao.getLongValue("next_alarm_manager_id");
                    if (value != null) {
                        nextAlarmManagerIdLong = value;
                    }
                    if (nextAlarmManagerIdLong != null) {
                        alarmId = nextAlarmManagerIdLong.intValue();
                    }
                    // the stored counter wraps back to 0 after Integer.MAX_VALUE
                    final int nextAlarmManagerId = (alarmId != Integer.MAX_VALUE) ? (alarmId + 1) : 0;
                    final PreferenceDao preferences = workDatabase.preferenceDao();
                    final Preference preference = new Preference("next_alarm_manager_id", nextAlarmManagerId);
                    preferences.insertPreference(preference);
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
            }
            // The id mapping is written in its own transaction after the counter commits, so the
            // next setAlarm for this spec takes the reuse branch.
            final SystemIdInfo newSystemIdInfo = new SystemIdInfo(workSpecId, alarmId);
            final RoomDatabase database = workDatabase;
            database.assertNotSuspendingTransaction();
            database.beginTransaction();
            try {
                systemIdInfoDao.insertSystemIdInfo(newSystemIdInfo);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            setExactAlarm(context, workSpecId, alarmId, triggerAt);
        }
    }

    public static void cancelAlarm(final Context context, final String workSpecId, final int alarmId) {
        // The service lookup may return null; in that case nothing is cancelled.
        final AlarmManager alarmManager = (AlarmManager)context.getSystemService("alarm");
        final int sdkInt = Build.VERSION.SDK_INT;
        int flags;
        // FLAG_NO_CREATE, plus FLAG_IMMUTABLE on API 23 and later
        if (sdkInt >= 23) {
            flags = PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE;
        }
        else {
            flags = PendingIntent.FLAG_NO_CREATE;
        }
        final PendingIntent pendingIntentService = PendingIntent.getService(context, alarmId, androidx.work.impl.background.systemalarm.CommandIntents.createDelayMetIntent(context, workSpecId), flags);
        if (pendingIntentService != null && alarmManager != null) {
            Logger.get().debug(AlarmScheduler.TAG, String.format("Cancelling existing alarm with (workSpecId, systemId) (%s, %s)", workSpecId, alarmId), new Throwable[0]);
            alarmManager.cancel(pendingIntentService);
        }
    }

    public static void setExactAlarm(final Context context, final String workSpecId, final int alarmId, final long triggerAt) {
        final AlarmManager alarmManager = (AlarmManager)context.getSystemService("alarm");
        final int sdkInt = Build.VERSION.SDK_INT;
        int flags;
        // FLAG_UPDATE_CURRENT, plus FLAG_IMMUTABLE on API 23 and later
        if (sdkInt >= 23) {
            flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        }
        else {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        final PendingIntent pendingIntentService = PendingIntent.getService(context, alarmId, androidx.work.impl.background.systemalarm.CommandIntents.createDelayMetIntent(context, workSpecId), flags);
        // With no AlarmManager, the alarm is silently not set.
        if (alarmManager != null) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntentService);
        }
    }
}
