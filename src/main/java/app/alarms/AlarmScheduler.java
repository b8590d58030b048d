package app.alarms;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.room.RoomDatabase;
import androidx.work.impl.WorkDatabase;

import logging.Logger2;

import workruntime.WorkRuntime;

import workstore.AlarmIdRecord;
import workstore.AlarmIdStore;
import workstore.PreferenceRecord;
import workstore.PreferenceStore;
import workstore.PreferenceStoreImpl;

import workutil.IdGenerator;

public final class AlarmScheduler {
    public static final String TAG = Logger2.createTag("Alarms");

    /**
     * Schedules an exact alarm for a work spec, reusing its stored alarm id or allocating a new
     * one from the persisted counter.
     */
    public static void setAlarm(final Context context, final WorkRuntime workManager, final String workSpecId, final long triggerAt) {
        final WorkDatabase workDatabase = workManager.workDatabase;
        final AlarmIdStore systemIdInfoDao = (AlarmIdStore) workDatabase.c();
        final AlarmIdRecord systemIdInfo = systemIdInfoDao.find(workSpecId);
        int alarmId = 0;
        // An existing id is reused so the old PendingIntent is cancelled and replaced rather than
        // duplicated under a second id.
        if (systemIdInfo != null) {
            alarmId = systemIdInfo.systemId;
            cancelAlarm(context, workSpecId, alarmId);
            setExactAlarm(context, workSpecId, alarmId, triggerAt);
        } else {
            // Holding the IdGenerator class lock and a transaction keeps two callers from reading
            // the same counter value and sharing an alarm id.
            synchronized (IdGenerator.class) {
                Long nextAlarmManagerIdLong = null;
                workDatabase.beginTransaction();
                try {
                    final PreferenceStore preferenceDao = workDatabase.b();
                    final Long value = ((PreferenceStoreImpl) preferenceDao).getLong("next_alarm_manager_id");
                    if (value != null) {
                        nextAlarmManagerIdLong = value;
                    }
                    // With no stored counter the first id handed out is 0.
                    if (nextAlarmManagerIdLong != null) {
                        alarmId = nextAlarmManagerIdLong.intValue();
                    }
                    // the stored counter wraps back to 0 after Integer.MAX_VALUE
                    final int nextAlarmManagerId = (alarmId != Integer.MAX_VALUE) ? (alarmId + 1) : 0;
                    final PreferenceStore preferences = workDatabase.b();
                    final PreferenceRecord preference = new PreferenceRecord("next_alarm_manager_id", nextAlarmManagerId);
                    ((PreferenceStoreImpl) preferences).put(preference);
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
            }
            // The id is saved for the work spec after the counter is advanced, so a later call
            // takes the reuse branch above.
            final AlarmIdRecord newSystemIdInfo = new AlarmIdRecord(workSpecId, alarmId);
            final RoomDatabase database = systemIdInfoDao.database;
            database.assertNotSuspendingTransaction();
            database.beginTransaction();
            try {
                systemIdInfoDao.insertAdapter.insert(newSystemIdInfo);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            setExactAlarm(context, workSpecId, alarmId, triggerAt);
        }
    }

    /**
     * Cancels the alarm for this work spec and id only if a matching PendingIntent already exists;
     * nothing is created here.
     */
    public static void cancelAlarm(final Context context, final String workSpecId, final int alarmId) {
        final AlarmManager alarmManager = (AlarmManager)context.getSystemService("alarm");
        final int sdkInt = Build.VERSION.SDK_INT;
        int flags;
        // FLAG_NO_CREATE, plus FLAG_IMMUTABLE on API 23 and later
        if (sdkInt >= 23) {
            flags = 603979776;
        }
        else {
            flags = 536870912;
        }
        final PendingIntent pendingIntentService = PendingIntent.getService(context, alarmId, androidx.work.impl.background.systemalarm.a_2.a(context, workSpecId), flags);
        // A null PendingIntent means no alarm with this id and intent was registered, so there is
        // nothing to cancel.
        if (pendingIntentService != null && alarmManager != null) {
            Logger2.get().log(AlarmScheduler.TAG, String.format("Cancelling existing alarm with (workSpecId, systemId) (%s, %s)", workSpecId, alarmId), new Throwable[0]);
            alarmManager.cancel(pendingIntentService);
        }
    }

    /**
     * Registers a wake-up alarm at triggerAt, replacing the extras of any PendingIntent with the
     * same id and intent.
     */
    public static void setExactAlarm(final Context context, final String workSpecId, final int alarmId, final long triggerAt) {
        final AlarmManager alarmManager = (AlarmManager)context.getSystemService("alarm");
        final int sdkInt = Build.VERSION.SDK_INT;
        int flags;
        // FLAG_UPDATE_CURRENT, plus FLAG_IMMUTABLE on API 23 and later
        if (sdkInt >= 23) {
            flags = 201326592;
        }
        else {
            flags = 134217728;
        }
        final PendingIntent pendingIntentService = PendingIntent.getService(context, alarmId, androidx.work.impl.background.systemalarm.a_2.a(context, workSpecId), flags);
        if (alarmManager != null) {
            // 0 is AlarmManager.RTC_WAKEUP
            alarmManager.setExact(0, triggerAt, pendingIntentService);
        }
    }
}
