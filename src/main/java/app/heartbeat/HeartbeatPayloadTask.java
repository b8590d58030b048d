/*
 * Builds the encoded heartbeat payload. Under the controller's lock, it takes every stored
 * heartbeat, clears storage, and serializes the entries as
 * {"heartbeats":[{"agent":…,"dates":[…]}],"version":"2"}; empty storage gives an empty heartbeats
 * array. The JSON is then UTF-8 encoded, gzipped, and Base64-encoded in URL-safe form without
 * padding or line wraps.
 */
package app.heartbeat;

import android.util.Base64;
import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatPayloadTask implements Callable<String> {

  public final HeartbeatController controller;

  public HeartbeatPayloadTask(HeartbeatController controller) {
    this.controller = controller;
  }

  @Override
  public String call() throws IOException, JSONException {

    synchronized (controller) {
      final HeartbeatStorage storage = controller.storageProvider.get();
      final List<HeartbeatEntry> storedHeartbeats = storage.getStoredHeartbeats();
      // Storage is cleared before serialization, so if serializing or encoding throws, the taken
      // heartbeats are not put back.
      storage.clearStoredHeartbeats();

      final JSONArray heartbeatsSerialized = new JSONArray();

      //Prepare the heartbeats to send out
      for (int i = 0; i < storedHeartbeats.size(); i++) {
        final HeartbeatEntry heartbeat = storedHeartbeats.get(i);
        final JSONObject heartbeatObject = new JSONObject();
        heartbeatObject.put("agent", heartbeat.getAgent());
        heartbeatObject.put("dates", new JSONArray(heartbeat.getDates()));
        heartbeatsSerialized.put(heartbeatObject);
      }

      final JSONObject json = new JSONObject();
      json.put("heartbeats", heartbeatsSerialized);
      json.put("version", "2");

      // Gzip the JSON content which contains stored heartbeats details
      final ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
      // The inner gzip stream closes first, writing its trailer into the Base64 stream; closing
      // that stream then flushes the final partial Base64 group. byteStream is complete only after
      // both closes.
      try (Base64OutputStream base64Stream =
               new Base64OutputStream(byteStream, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE)) {
        try (GZIPOutputStream gzipStream = new GZIPOutputStream(base64Stream)) {
          gzipStream.write(json.toString().getBytes("UTF-8"));
        }
      }

      // Base64 output is plain ASCII, so reading it back as UTF-8 changes nothing.
      return byteStream.toString("UTF-8");
    }
  }
}
