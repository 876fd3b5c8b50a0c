/*
 * Exercises a file-backed preference store and several cases of a multiplexed lambda under
 * Robolectric, driving coroutine code from Java through runBlocking. The store test writes through
 * updateData, then reads back through the data flow. It then cancels the store's scope and checks
 * the final state and the companion's set of active file paths. It also checks that a corrupt file
 * fails the read. The remaining tests each build one receiver, call one numbered MultiplexLambda
 * case on a crafted argument and assert the visible effect.
 */
package com.valrarix.mobmods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.datastore.core.Serializer;
import org.robolectric.RuntimeEnvironment;

import app.adapters2.DataStoreImpl;
import app.adapters2.FinalState;
import app.adapters2.FlowCollectorAdapter;
import app.adapters2.MultiplexLambda;
import app.adapters2.ScopeCancelHandler;
import app.adapters2.UpdateMessage;
import app.adapters2.ValueState;

import com.google.android.gms.appset.AppSetIdInfo;

import errorview.ErrorViewController;
import errorview.ErrorViewState;
import expressions.VariableDependencyTracker;
import flowsupport.FlowSentinels;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.C_2;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.IntRange;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import serializers.FallbackAwareSerializer;
import storage.DatabaseReadScope;
import typesystem.TypeArgument;
import variables.Variable;
import views.GridLayoutView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/** The preference store's pieces and the multiplexed lambda's other cases. */
@RunWith(RobolectricTestRunner.class)
public class StoreLambdaTest {
    /** An Integer kept as text; anything else in the file is corrupt. */
    static class IntSerializer implements Serializer<Integer> {
        /**
         * The value the store starts from when no file exists yet, so two +5 updates end at 10.
         */
        public Integer getDefaultValue() { return 0; }
        /**
         * Parses the whole file as a decimal integer; text such as "x" makes parseInt throw
         * NumberFormatException, which the store test expects to reach the reader unwrapped. It
         * returns at once, so the continuation is never used.
         */
        public Object readFrom(InputStream in, kotlin.coroutines.Continuation<? super Integer> c) {
            try {
                return Integer.parseInt(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (java.io.IOException e) {
                // The IOException is rethrown unchecked because the method declares no checked
                // exceptions.
                throw new RuntimeException(e);
            }
        }
        /**
         * Writes only the integer's decimal text with no newline, so after two updates the file
         * holds exactly "10"; Unit.INSTANCE is the non-suspending result.
         */
        public Object writeTo(Integer t, OutputStream out, kotlin.coroutines.Continuation<? super Unit> c) {
            try {
                out.write(t.toString().getBytes(StandardCharsets.UTF_8));
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Runs a suspending body to completion on the calling thread and returns its result; a Java
     * lambda gets its continuation as the second parameter and hands it straight to the suspend
     * call.
     */
    private static <T> T block(kotlin.jvm.functions.Function2<CoroutineScope, kotlin.coroutines.Continuation<? super T>, Object> body) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, body);
    }

    @Test
    public void storeUpdatesReadsAndEndsWithItsScope() throws Exception {
        // createTempFile yields a unique path; deleting it at once makes the store see no file and
        // start from the default 0.
        File file = File.createTempFile("prefs", ".txt");
        file.delete();
        // A fresh Job gives this store a scope the test can cancel by itself later.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getIO()));
        DataStoreImpl<Integer> store = new DataStoreImpl<>(() -> file, new IntSerializer(), scope);
        // Each update finishes before the next starts, so the value goes 0, 5, 10.
        for (int i = 0; i < 2; i++) {
            block((s, c) -> store.updateData((v, c2) -> v + 5, c));
        }
        assertEquals("10", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        // the data flow's collector turns the loaded state into its value
        assertEquals(Integer.valueOf(10), block((s, c) -> FlowKt.first(store.getData(), c)));
        // While the store is alive, its file's absolute path is registered in the companion's set
        // of active files.
        assertTrue(DataStoreImpl.Companion.getActiveFiles().contains(file.getAbsolutePath()));

        // the scope's end makes the store final and frees its file
        JobKt.getJob(scope.getCoroutineContext()).cancel(null);
        // The cancellation is handled on the IO dispatcher, so the test pauses 100 ms to let it
        // run before checking the state.
        Thread.sleep(100);
        assertTrue(store.getStateHolder().getValue() instanceof FinalState);
        assertFalse(DataStoreImpl.Companion.getActiveFiles().contains(file.getAbsolutePath()));

        // a corrupt file reaches the reader as the read's failure
        Files.write(file.toPath(), "x".getBytes(StandardCharsets.UTF_8));
        // The new store reuses the path that the first store freed, as the assert above checked.
        DataStoreImpl<Integer> broken = new DataStoreImpl<>(() -> file, new IntSerializer(),
                CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getIO())));
        try {
            // The read goes through first() on the data flow, so the parse error surfaces as the
            // exception thrown by runBlocking itself.
            block((s, c) -> FlowKt.first(broken.getData(), c));
            fail();
        } catch (NumberFormatException expected) {
        }
    }

    @Test
    public void cancelHandlerFailsPendingUpdates() {
        CompletableDeferred<Object> done = CompletableDeferredKt.CompletableDeferred(null);
        // The handler is called directly with a pending update message and a null cause; the
        // update's deferred must end with a CancellationException rather than stay incomplete.
        ScopeCancelHandler.INSTANCE.invoke(new UpdateMessage<>((v, c) -> v, done, new ValueState<>(1)), null);
        assertTrue(done.getCompletionExceptionOrNull() instanceof CancellationException);
    }

    @Test
    public void singleCollectorRefusesASecondElement() throws Exception {
        Ref.ObjectRef<Object> ref = new Ref.ObjectRef<>();
        // The ref starts at the NO_VALUE sentinel, the state the collector treats as empty; one
        // emit fills it with "a".
        ref.element = FlowSentinels.NO_VALUE;
        FlowCollectorAdapter collector = new FlowCollectorAdapter(ref, 1);
        block((s, c) -> collector.emit("a", c));
        assertEquals("a", ref.element);
        // A second emit into the filled ref must throw IllegalArgumentException instead of
        // overwriting "a".
        try {
            block((s, c) -> collector.emit("b", c));
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void lambdaCasesForTheFutureIdsAndVariables() throws Exception {
        androidx.work.n_2 work = new androidx.work.n_2();
        // Case 1, given a RuntimeException wrapping an IllegalStateException, must fail the future
        // so that get() reports the inner cause, not the wrapper.
        new MultiplexLambda(work, 1).invoke(new RuntimeException("wrap", new IllegalStateException("cause")));
        try {
            work.b.get();
            fail();
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof IllegalStateException);
        }
        com.velvovik.internal.services.l_2 ids = new com.velvovik.internal.services.l_2();
        // Case 2 takes an AppSetIdInfo and stores its id, here "set-1", in the receiver's field d.
        new MultiplexLambda(ids, 2).invoke((Object) new AppSetIdInfo("set-1", AppSetIdInfo.SCOPE_APP));
        assertEquals("set-1", ids.d);

        VariableDependencyTracker tracker = new VariableDependencyTracker();
        // The tracker is primed by hand: variable v maps to one expression, that expression has
        // the cached value 2 and exactly one observer.
        tracker.expressionsByVariable.put("v", new LinkedHashSet<>(Collections.singletonList("@{v + 1}")));
        tracker.cachedValues.put("@{v + 1}", 2L);
        int[] calls = {0};
        // The observer asserts the cache entry is already gone when it runs, so case 3 must drop
        // the cached value before notifying.
        tracker.observersByExpression.put("@{v + 1}", new ArrayList<>(Collections.singletonList(() -> {
            assertFalse(tracker.cachedValues.containsKey("@{v + 1}"));
            calls[0]++;
            return Unit.INSTANCE;
        })));
        // Case 3, given variable v, must reach the one expression that reads v and call its
        // observer exactly once.
        new MultiplexLambda(tracker, 3).invoke((Object) new Variable("v", 1L));
        assertEquals(1, calls[0]);
    }

    @Test
    public void lambdaCasesForViewsAndStoredRecords() {
        Context context = RuntimeEnvironment.getApplication();
        GridLayoutView grid = new GridLayoutView(context);
        // 1L << 40 does not fit in an int; case 10 must clamp the column count to
        // Integer.MAX_VALUE rather than wrap.
        new MultiplexLambda(grid, 10).invoke((Object) (1L << 40));
        assertEquals(Integer.MAX_VALUE, grid.getColumnCount());

        ErrorViewController controller = new ErrorViewController(new android.widget.FrameLayout(context));
        // Case 16 with false as the first field shows a counter text "2/1" built from the two
        // counts; with true it removes the counter container and joins the two messages with a
        // blank line, giving "e\n\nw".
        new MultiplexLambda(controller, 16).invoke(new ErrorViewState(false, 2, 1, "e", "w"));
        assertEquals("2/1", ((android.widget.TextView) controller.counterContainer.getChildAt(0)).getText().toString());
        new MultiplexLambda(controller, 16).invoke(new ErrorViewState(true, 2, 1, "e", "w"));
        assertNull(controller.counterContainer);
        assertEquals("e\n\nw", controller.detailsView.textView.getText().toString());

        // A null path gives an in-memory database, which here holds three raw_json rows with ids
        // a, b and c.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE raw_json (raw_json_id TEXT, raw_json_data TEXT)");
        for (String id : Arrays.asList("a", "b", "c")) {
            db.execSQL("INSERT INTO raw_json VALUES (?, ?)", new Object[]{id, "{}"});
        }
        // Case 20 on the id set {a, c} must return a cursor over only those ids' rows, so two of
        // the three rows; the cursor is closed afterwards.
        Cursor cursor = (Cursor) new MultiplexLambda(new LinkedHashSet<>(Arrays.asList("a", "c")), 20).invoke(new DatabaseReadScope(db));
        assertEquals(2, cursor.getCount());
        cursor.close();
    }

    @Test
    public void lambdaCasesForTextAndDescriptors() {
        // Case 23 renders a type argument: variance code 3 with int gives "out java.lang.Integer",
        // and code 0 with no type gives the star "*".
        assertEquals("out java.lang.Integer", new MultiplexLambda(new C_2("List"), 23).invoke(new TypeArgument(3, new C_2("int"))));
        assertEquals("*", new MultiplexLambda(new C_2("List"), 23).invoke(new TypeArgument(0, null)));
        // Case 25 takes the substring for the inclusive range 1..3, so "hello" gives "ell".
        assertEquals("ell", new MultiplexLambda("hello", 25).invoke(new IntRange(1, 3)));
        ArrayList<Object> list = new ArrayList<>();
        // Case 21 gives "(this Collection)" when the element passed is the receiving list itself.
        assertEquals("(this Collection)", new MultiplexLambda(list, 21).invoke(list));
        kotlin.jvm.functions.Function1<Throwable, Object> copy = t -> new IllegalStateException("other");
        // Case 27 is given a function that answers any throwable with a new exception carrying the
        // message "other"; for the "boom" exception it must return null.
        assertNull(new MultiplexLambda(copy, 27).invoke((Object) new IllegalStateException("boom")));

        FallbackAwareSerializer contextual = new FallbackAwareSerializer(BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE));
        // The builder starts with a list holding one null annotation; after case 29 runs on it the
        // descriptor has no annotations, so that case replaces the builder's annotation list.
        SerialDescriptor d = SerialDescriptorsKt.buildClassSerialDescriptor("x", new SerialDescriptor[0], b -> {
            b.setAnnotations(Collections.singletonList(null));
            new MultiplexLambda(contextual, 29).invoke(b);
            return Unit.INSTANCE;
        });
        assertTrue(d.getAnnotations().isEmpty());
    }
}
