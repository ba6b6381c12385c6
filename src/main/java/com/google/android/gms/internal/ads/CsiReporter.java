package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.internal.zzbv;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Reports CSI data to a server, or writes it to a file when that is enabled by a flag.
 */
@KeepForSdk
@ParametersAreNonnullByDefault
public final class CsiReporter {

  /**
   * Fields carrying this annotation are read and written only through this reporter's own methods.
   */
  @com.google.android.gms.common.util.VisibleForTesting private Context context;
  @com.google.android.gms.common.util.VisibleForTesting private ExecutorService executor;
  /**
   * Bounded at 100 timers. enqueue uses offer, so a full queue rejects the timer instead of
   * blocking.
   */
  @com.google.android.gms.common.util.VisibleForTesting private BlockingQueue<CsiTimer> pendingReports = new ArrayBlockingQueue<>(100);
  @com.google.android.gms.common.util.VisibleForTesting private LinkedHashMap<String, String> commonParams = new LinkedHashMap<>();
  @com.google.android.gms.common.util.VisibleForTesting private Map<String, ValueMerger> mergers = new HashMap<>();
  @com.google.android.gms.common.util.VisibleForTesting private String baseUrl;
  @com.google.android.gms.common.util.VisibleForTesting private String afmaVersion;
  private AtomicBoolean writeToFile;
  private File csiFile;

  private static final String CSI_FILE_NAME = "sdk_csi_data.txt";

  /**
   * Initializes this {@link CsiReporter} with the given parameters and starts the reporter thread.
   */
  public final void initialize(
      Context context, String afmaVersion, String baseUrl, Map<String, String> params) {
    this.context = context;
    this.afmaVersion = afmaVersion;
    this.baseUrl = baseUrl;
    writeToFile = new AtomicBoolean(false);
    // The flag is read once here. Later flag changes do not switch this reporter between file and
    // network.
    writeToFile.set(FlagProvider.getInstance().get(Flags.WRITE_CSI_TO_FILE).booleanValue());

    if (writeToFile.get()) {
      File externalStorageDir = Environment.getExternalStorageDirectory();
      // When there is no external storage directory, csiFile stays null and each report only logs
      // a warning.
      if (externalStorageDir != null) {
        csiFile = new File(externalStorageDir, CSI_FILE_NAME);
      }
    }

    // Entries are copied in iteration order, and this order becomes the query parameter order of
    // every report URL.
    for (Map.Entry<String, String> entry : params.entrySet()) {
      commonParams.put(entry.getKey(), entry.getValue());
    }

    // "action" and "ad_format" keep the first value seen, and "e" appends. Every other key falls
    // back to OVERWRITE in getMerger.
    mergers.put("action", ValueMerger.PREFER_FIRST);
    mergers.put("ad_format", ValueMerger.PREFER_FIRST);
    mergers.put("e", ValueMerger.APPEND);

    // A single thread handles reports one at a time in queue order. It keeps running until it is
    // interrupted.
    executor = Executors.newSingleThreadExecutor();
    executor.execute(new ReporterTask(this));
  }

  /** Sets the "e" parameter to the comma-separated error strings, if there are any. */
  public final void addErrors(@Nullable List<String> errors) {
    if (errors != null && !errors.isEmpty()) {
      // Replaces any earlier "e" value. For example, ["a", "b"] gives "a,b". A null or empty list
      // leaves it as it was.
      commonParams.put("e", TextUtils.join(",", errors));
    }
  }

  /**
   * Adds the timer to the queue of pending reports.
   *
   * @return true if the timer is successfully enqueued.
   */
  public final boolean enqueue(CsiTimer timer) {
    return pendingReports.offer(timer);
  }

  /**
   * Takes the timers from the queue one at a time and reports them, either to the CSI file or by
   * pinging the URL. If the thread is interrupted, the method will return.
   */
  final void drainQueue() {
    while (true) {
      final CsiTimer timer;
      final String serializedPoints;

      try {
        // Blocks until a timer arrives. An interrupt ends the loop and the reporter thread with
        // it.
        timer = pendingReports.take();
        serializedPoints = timer.serializePoints();
      } catch (InterruptedException ie) {
        AdLogger.info("CsiReporter:reporter interrupted", ie);
        return;
      }

      // A timer with no serializable points and no suffix produces no report.
      if (!TextUtils.isEmpty(serializedPoints)) {
        // The timer's params are merged over the common ones. For example, common "v"="3" with
        // timer "v"="4" gives "4", but "action" keeps the common value when one is present.
        Map<String, String> params = mergeParams(commonParams, timer.getMergedParams());
        Uri.Builder uriBuilder =
            Uri.parse(baseUrl)
                .buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
          uriBuilder.appendQueryParameter(param.getKey(), param.getValue());
        }
        StringBuilder builder = new StringBuilder(uriBuilder.build().toString());
        // "it" is appended after the builder runs, so serializedPoints is not query-encoded and
        // always comes last.
        builder.append("&it=").append(serializedPoints);
        String url = builder.toString();
        if (writeToFile.get()) {
          if (csiFile != null) {
            FileOutputStream fos = null;
            try {
              // Opened in append mode, so each report adds one line.
              fos = new FileOutputStream(csiFile, true);
              fos.write(url.getBytes());
              fos.write('\n');
            } catch (IOException e) {
              AdLogger.info("CsiReporter: Cannot write to file: " + CSI_FILE_NAME + ".", e);
            } finally {
              if (fos != null) {
                try {
                  fos.close();
                } catch (IOException e ) {
                  AdLogger.info("CsiReporter: Cannot close file: " + CSI_FILE_NAME + ".", e);
                }
              }
            }
          } else{
            AdLogger.warn("CsiReporter: File doesn't exists. Cannot write CSI data to file.");
          }
        } else{
          // Runs right before each ping, as it does in CsiConfiguration before DeviceUtils calls.
          zzbv.zzlf();
          DeviceUtils.pingUrl(context, afmaVersion, url);
        }
      }
    }
  }

  /** Merges two maps of strings into one, using the rules defined in {@link #getMerger(String)}. */
  final Map<String, String> mergeParams(
      Map<String, String> lhs, @Nullable Map<String, String> rhs) {
    // Works on a copy so lhs is never changed. Keys only in rhs are added after the lhs keys.
    Map<String, String> params = new LinkedHashMap<>(lhs);

    if (rhs == null) {
      return params;
    }

    for (Map.Entry<String, String> rhsEntry : rhs.entrySet()) {
      String key = rhsEntry.getKey();
      String newValue = rhsEntry.getValue();
      String oldValue = params.get(key);
      // For a key present only in rhs, the merger receives null as the old value.
      ValueMerger merger = getMerger(key);
      params.put(key, merger.merge(oldValue, newValue));
    }

    return params;
  }

  /** Gets the merger for the given key. */
  public final ValueMerger getMerger(String key) {
    ValueMerger merger = mergers.get(key);

    if (merger != null) {
      return merger;
    }

    // Keys without a registered merger take the newer value.
    return ValueMerger.OVERWRITE;
  }
}
