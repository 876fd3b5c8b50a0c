/*
 * One class implements many unrelated callback interfaces, and the constructor-fixed type field
 * chooses the behaviour in onProgress, test and then(Task). parse reads a flat JSON object into a
 * BuildInfoBuilder, keeping only libraryName, arch and buildId. onProgress turns a download's
 * progress into a percentage and shows it as text and as a bar weight. Most other callbacks hand
 * their argument to a static helper or return a constant, without touching instance state.
 */
package app.adapters;

import android.util.JsonReader;
import android.util.Log;
import android.widget.LinearLayout;

import buildinfo.BuildInfoBuilder;

import callbacks.Callback;

import checks.Checker;
import checks.Defaults;
import checks.Marker;
import checks.Predicate;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.monetization.ads.exo.drm.g_2;
import com.monetization.ads.exo.drm.m_2;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.SharedInstances;
import com.vungle.ads.internal.util.n_2;
import com.vungle.ads.internal.util.o_2;
import com.yandex.mobile.ads.impl.jn;

import constants.Constants;

import downloads.Progress;
import downloads.ProgressUpdate;
import downloads.Tracker;

import errors.Errors;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.List;
import java.util.UUID;

import lifecycle.Lifecycle;

import monitoring.Monitor;

import results.Result;

import toggles.Toggle;

public final class MultiCallbackAdapter implements JsonParser, Callback, Continuation, SuccessContinuation, Tracker, jn, g_2.b_2, m_2.c_2,
        INativeTokenGeneratorListener, IInvocationCallbackInvoker, n_2, Toggle, Lifecycle, Monitor, Checker, Predicate, Marker {
    // Selects which behaviour the type-dependent callbacks use.
    public final int type;

    /**
     * The type never changes after construction; the values given special handling are 6 in
     * onProgress, 24 and 25 in test, and 2 in then(Task).
     */
    public MultiCallbackAdapter(int type) {
        this.type = type;
    }

    @Override
    public final m_2 a(UUID uuid) {
        return com.monetization.ads.exo.drm.n_2.d(uuid);
    }

    @Override
    public final void accept(Object obj) {
        ((com.monetization.ads.exo.drm.f_2.a_2) obj).a();
    }

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        // The reader must be positioned at the start of an object. Keys may come in any order, and
        // a repeated key overwrites the earlier value, so the last one wins.
        BuildInfoBuilder builder = new BuildInfoBuilder();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (nextName.equals("libraryName")) {
                String libraryName = jsonReader.nextString();
                if (libraryName == null) {
                    throw new NullPointerException("Null libraryName");
                }
                builder.libraryName = libraryName;
            } else if (!nextName.equals("arch")) {
                if (!nextName.equals("buildId")) {
                    // Unknown keys are skipped along with their whole value, nested objects
                    // included, so extra fields do not break parsing.
                    jsonReader.skipValue();
                } else {
                    String buildId = jsonReader.nextString();
                    if (buildId == null) {
                        throw new NullPointerException("Null buildId");
                    }
                    builder.buildId = buildId;
                }
            } else {
                String arch = jsonReader.nextString();
                if (arch == null) {
                    throw new NullPointerException("Null arch");
                }
                builder.arch = arch;
            }
        }
        // Consumes the closing brace, leaving the reader just after this object for the caller.
        jsonReader.endObject();
        return builder.build();
    }

    @Override
    public final void onProgress(Object obj, ProgressUpdate update) {
        switch (this.type) {
            case 6: {
                com.valrarix.mobmods.other.ProgressHolder listener = (com.valrarix.mobmods.other.ProgressHolder) obj;
                Progress progress = (Progress) update;
                // The arithmetic is done in double, so current * 100 cannot overflow an int. For
                // example, 250 of 1000 gives 25.0, which truncates to 25. A total of zero gives
                // Infinity or NaN, which the cast turns into Integer.MAX_VALUE or 0.
                int percent = (int) (progress.current * 100.0 / progress.source.total);
                Log.d("qqqq", "Progress: " + percent + "%");
                com.valrarix.mobmods.other.ProgressViews screen = listener.dialog;
                screen.statusText.setText(percent + " %");
                // 0 is View.VISIBLE, so the status text is shown on every update.
                screen.statusText.setVisibility(0);
                // Any exception here is swallowed, such as params that are not LinearLayout
                // params. The percentage text set above still appears.
                try {
                    // The bar's layout weight reflects the percentage done.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) screen.progressView.getLayoutParams();
                    layoutParams.weight = percent;
                    screen.progressView.setLayoutParams(layoutParams);
                } catch (Exception e) {
                }
                return;
            }
            default:
                // Every type other than 6 goes to Errors.fail. If that returns, throw null raises
                // a NullPointerException.
                Errors.fail(obj);
                throw null;
        }
    }

    @Override
    public final boolean test(Object obj) {
        // Types 24 and 25 accept any argument. Every other type casts to String, so it rejects
        // empty strings and throws on null or non-String input.
        switch (this.type) {
            case 24: {
                MultiCallbackAdapter adapter = Defaults.adapter;
                return true;
            }
            case 25: {
                String str = (String) obj;
                MultiCallbackAdapter adapter = Defaults.adapter;
                return true;
            }
            default:
                return !((String) obj).isEmpty();
        }
    }

    @Override
    public final void invokeCallback(Invocation invocation) {
        SharedInstances.a(invocation);
    }

    @Override
    public final boolean isValid(List list) {
        MultiCallbackAdapter adapter = Defaults.adapter;
        return true;
    }

    @Override
    public final void onReady(String str) {
        InMemoryTokenStorage.a(str);
    }

    @Override
    public final ObjectInputStream provideObjectInputStream(InputStream inputStream) {
        return o_2.a(inputStream);
    }

    @Override
    public final void release() {
        g_2.b_2.b();
    }

    @Override
    public final Task then(Object obj) {
        // The cast throws ClassCastException for a non-Result argument. Otherwise the result is an
        // already-completed task holding null.
        Result result = (Result) obj;
        return Tasks.forResult(null);
    }

    @Override
    public final void onToggle(boolean enabled) {
    }

    @Override
    public final Object then(Task task) {
        // The task's outcome is never read. Type 2 yields 403, every other type yields -1, and the
        // value is returned boxed as an Integer.
        int code;
        switch (this.type) {
            case 2: {
                Object value = Constants.value;
                code = 403;
                break;
            }
            default: {
                Object value = Constants.value;
                code = -1;
                break;
            }
        }
        return code;
    }
}
