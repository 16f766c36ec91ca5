/*
 * Bundles several unrelated behaviours in one class, chosen by the kind that each constructor
 * sets. The four shared fields storage, values, handler and size mean something different for each
 * kind. Kind 3 keeps values sorted by System.identityHashCode through an order permutation over
 * slot arrays, and maps each value to a ScopeSet for put, indexOf, remove, removeScope, clear and
 * getQueue. Kind 1 keeps a bounded deque of camera frames, locked on values, where checkAndClose,
 * offer and pop admit only converged frames and close evicted ones. Kind 0 is a per-process client
 * that hands requests to a LocalizedStrings queue, kind 4 tidies and prints a grid of column
 * cells, and kind 2 converts to and from a StateSnapshot.
 */
package app.ipc;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.d2_2;

import arrays.ArrayCopies;

import cache.FrameCache;

import callback.Callback;

import camera.CameraController;

import camerastate.CaptureResult;
import camerastate.ExposureState;
import camerastate.FocusState;
import camerastate.WhiteBalanceState;

import app.capture.DispatchingHandler;
import app.capture.ResultDispatcher;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.s4_2;

import detection.BoundingBox;
import detection.IndicatorColumn;

import grid.ControlTask;

import image.FrameInfo;
import image.ImageFrame;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Formatter;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import listeners.Listener;

import metadata.CaptureResultWrapper;

import scopes.ScopeSet;

import state.StateEntry;
import state.StateRoot;
import state.StateSnapshot;

import text.Strings;

import threads.NamedThreadFactory;

import transform.Transformer;

public final class MessengerIpcClient implements Listener {

    /**
     * Set once by getInstance under the class lock and then shared by every later caller.
     */
    public static MessengerIpcClient instance;

    // Selects which of the merged behaviours this instance serves.
    public final int kind;

    /**
     * Per kind: the order permutation (3), the frame deque (1), the application context (0), the
     * grid metadata (4), or the state root (2).
     */
    public Object storage;

    /**
     * Per kind: the key slots (3), the lock object (1), the executor (0), the column array (4), or
     * the state entry (2).
     */
    public Object values;

    /**
     * Per kind: the ScopeSet slots (3), the result dispatcher (1), the current request queue (0),
     * the bounding box (4), or the dispatching handler (2).
     */
    public Object handler;

    /**
     * Entry count for kind 3, deque capacity for kind 1, inner column count for kind 4, and
     * otherwise whatever the constructor passes.
     */
    public int size;

    /**
     * Records only kind; every other constructor chains here first and then fills the shared
     * fields for its own behaviour.
     */
    public MessengerIpcClient(int discriminant, int includeFrameOrStartingId) {
        kind = discriminant;
    }

    /**
     * Makes sure that only one instance of MessengerIpcClient is created per process.
     */
    public static synchronized MessengerIpcClient getInstance(Context context) {
        // The check runs under the class lock, so concurrent first calls still build a single
        // client.
        if (instance == null) {
            // The pool has one core thread, and the unconfigurable wrapper stops callers from
            // casting it back to change the pool settings.
            instance =
                    new MessengerIpcClient(
                            context,
                            Executors.unconfigurableScheduledExecutorService(
                                    Executors.newScheduledThreadPool(
                                            /* corePoolSize= */ 1,
                                            new NamedThreadFactory("MessengerIpcClient"))));
        }
        return instance;
    }

    public MessengerIpcClient(ResultDispatcher dispatcher) {
        // Kind 1 is a frame buffer that holds at most three frames; values is a plain lock object,
        // not data.
        this(1, 20);
        values = new Object();
        size = 3;
        storage = new ArrayDeque(size);
        handler = dispatcher;
    }

    public MessengerIpcClient(Context context, ScheduledExecutorService executorService) {
        this(0, 20);
        // Kind 0 starts with an empty request queue bound to this client, and queueRequest swaps
        // in a new queue when this one refuses work.
        handler = new LocalizedStrings(this);
        size = 1;

        values = executorService;
        // Storing the application context rather than the given one lets the singleton outlive the
        // caller's context.
        storage = context.getApplicationContext();
    }

    public MessengerIpcClient(int count, Callback callback, Transformer transformer,
            kotlinx.coroutines.flow.h_2 collector) {
        this(10, 20);
        storage = collector;
        size = count;
        values = transformer;
        handler = callback;
    }

    public MessengerIpcClient(Set set, EnumMap map, String str, int i) {
        this(5, 20);
        storage = set;
        values = map;
        handler = str;
        size = i;
    }

    // Keeps one column slot on each side besides the inner columns.
    public MessengerIpcClient(d2_2 metadata, BoundingBox box) {
        this(4, 20);
        storage = metadata;
        this.size = metadata.b;
        this.handler = box;
        // Columns 0 and size+1 are the outer ones; toString takes the first of these two that is
        // set to size its rows.
        this.values = new ControlTask[this.size + 2];
    }

    public MessengerIpcClient(int discriminant) {
        this(discriminant, 20);
        // Only kind 3 needs the slot arrays; every other kind gets the default state root and
        // empty fields.
        if (discriminant != 3) {
            this.storage = StateRoot.DEFAULT;
            this.values = null;
            this.handler = null;
            this.size = 0;
            return;
        }
        // order starts as the identity permutation, so free slots are taken in ascending order.
        // All three arrays share capacity 50, and size stays 0.
        int[] order = new int[50];
        for (int i = 0; i < 50; i++) {
            order[i] = i;
        }
        this.storage = order;
        this.values = new Object[50];
        this.handler = new ScopeSet[50];
    }

    public MessengerIpcClient(StateSnapshot snapshot) {
        // Takes each of the snapshot's four parts, so snapshot() can rebuild a snapshot from the
        // same parts.
        this(2, 20);
        storage = snapshot.root;
        values = snapshot.entry;
        handler = snapshot.handler;
        size = snapshot.count;
    }

    /**
     * Adds scope to the set kept for value, inserting value first if it is absent, so that
     * order[0..size-1] stays sorted by the identity hash of keys[order[i]].
     */
    public final void put(Object value, Object scope) {
        s4_2.o(value, "value");
        s4_2.o(scope, "scope");
        int count = this.size;
        int[] order = (int[]) this.storage;
        Object[] keys = (Object[]) this.values;
        ScopeSet[] scopeSets = (ScopeSet[]) this.handler;
        int index;
        ScopeSet scopes;
        // With no entries the search is skipped, and index -1 makes insertAt 0.
        if (count > 0) {
            index = indexOf(value);
            // When value is already present, only its scope set grows.
            if (index >= 0) {
                scopes = getQueue(index);
                scopes.add(scope);
                return;
            }
        } else {
            index = -1;
        }
        // indexOf encodes a missing element as -(insertionPoint+1); for example, -3 gives insertAt
        // 2.
        int insertAt = -(index + 1);
        if (count < order.length) {
            // order[count] is a free slot, because remove parks each freed slot just past the live
            // range.
            int slot = order[count];
            keys[slot] = value;
            scopes = scopeSets[slot];
            // A ScopeSet left in a freed slot is reused rather than reallocated.
            if (scopes == null) {
                scopes = new ScopeSet();
                scopeSets[slot] = scopes;
            }
            // Moves the live entries from insertAt onward one place right to open a gap for the
            // new slot.
            if (insertAt < count) {
                ArrayCopies.copyRange(insertAt + 1, insertAt, order, order, count);
            }
            order[insertAt] = slot;
            this.size++;
        } else {
            // Every slot is live, so the arrays double in size. The value takes slot count, the
            // first new slot, and the slots above it are listed as free; for example, full at 50
            // gives length 100, value in slot 50, and grownOrder[51..99] = 51..99.
            int length = order.length * 2;
            Object[] copiedSets = Arrays.copyOf(scopeSets, length);
            s4_2.m(copiedSets, "copyOf(this, newSize)");
            ScopeSet[] grownSets = (ScopeSet[]) copiedSets;
            scopes = grownSets[count] = new ScopeSet();
            Object[] grownKeys = Arrays.copyOf(keys, length);
            s4_2.m(grownKeys, "copyOf(this, newSize)");
            grownKeys[count] = value;
            int[] grownOrder = new int[length];
            for (int i = count + 1; i < length; i++) {
                grownOrder[i] = i;
            }
            if (insertAt < count) {
                ArrayCopies.copyRange(insertAt + 1, insertAt, order, grownOrder, count);
            }
            grownOrder[insertAt] = count;
            // Carries the entries before insertAt over into grownOrder.
            if (insertAt > 0) {
                ArrayCopies.copyRangeWithDefaults(order, grownOrder, insertAt, 6);
            }
            // The grown arrays replace the old ones only after they are fully filled.
            this.handler = grownSets;
            this.values = grownKeys;
            this.storage = grownOrder;
            this.size++;
        }
        // Both paths leave scopes pointing at the set that belongs to value.
        scopes.add(scope);
    }

    // Clears cells whose row numbers do not fit between their neighbours.
    public final void fillGrid(ControlTask column) {
        // Resets each cell and lets the column assign rows from the grid metadata. It then walks
        // the cells between the box's start and end rows on the column's side.
        if (column != null) {
            IndicatorColumn indicator = (IndicatorColumn) column;
            d2_2 metadata = (d2_2) this.storage;
            d2_2[] cells = (d2_2[]) indicator.cells;
            for (d2_2 cell : cells) {
                if (cell != null) {
                    cell.c();
                }
            }
            indicator.assignRows(cells, metadata);
            BoundingBox box = (BoundingBox) indicator.box;
            boolean isLeft = indicator.isLeft;
            CameraController start = isLeft ? box.leftStart : box.rightStart;
            CameraController end = isLeft ? box.leftEnd : box.rightEnd;
            int row = indicator.indexFor((int) start.y);
            int endRow = indicator.indexFor((int) end.y);
            // previousRow is the last accepted f value. currentRowHeight counts consecutive cells
            // that share it, and maxRowHeight is the longest run seen so far, starting at 1.
            int previousRow = -1;
            int maxRowHeight = 1;
            int currentRowHeight = 0;
            while (row < endRow) {
                d2_2 cell = cells[row];
                if (cell != null) {
                    int rowNumber = cell.f;
                    int difference = rowNumber - previousRow;
                    // A cell with the same value as the previous accepted cell lengthens the
                    // current run.
                    if (difference == 0) {
                        currentRowHeight++;
                    } else {
                        // A step of one starts a new run, and the finished run may raise
                        // maxRowHeight.
                        if (difference == 1) {
                            maxRowHeight = Math.max(maxRowHeight, currentRowHeight);
                            previousRow = cell.f;
                        } else if (difference < 0 || rowNumber >= metadata.f || difference > row) {
                            cells[row] = null;
                            row++;
                            continue;
                        } else {
                            // A larger jump is kept only if enough empty cells come before it.
                            // Runs taller than 2 widen this look-back; for example, a jump of 3
                            // with maxRowHeight 4 checks 6 cells.
                            if (maxRowHeight > 2) {
                                difference *= maxRowHeight - 2;
                            }
                            // A look-back that would reach row 0 or beyond counts as found, which
                            // also keeps row - i from going negative.
                            boolean closerFound = difference >= row;
                            for (int i = 1; i <= difference && !closerFound; i++) {
                                closerFound = cells[row - i] != null;
                            }
                            // A filled cell inside the look-back means the gap is not explained by
                            // empty rows, so this cell is cleared.
                            if (closerFound) {
                                cells[row] = null;
                                row++;
                                continue;
                            } else {
                                previousRow = cell.f;
                            }
                        }
                        currentRowHeight = 1;
                    }
                }
                row++;
            }
        }
    }

    /**
     * Packs the kind 2 fields into a StateSnapshot; for other kinds the casts throw
     * ClassCastException.
     */
    public final StateSnapshot snapshot() {
        return new StateSnapshot(
                (StateRoot) this.storage,
                (StateEntry) this.values,
                (DispatchingHandler) this.handler,
                size);
    }

    /**
     * Resets the permutation to identity and drops every key, but keeps the ScopeSet objects for
     * reuse. It walks the full capacity, not just size.
     */
    public final void clear() {
        ScopeSet[] scopeSets = (ScopeSet[]) this.handler;
        int[] order = (int[]) this.storage;
        Object[] keys = (Object[]) this.values;
        int length = scopeSets.length;
        for (int i = 0; i < length; i++) {
            ScopeSet scopes = scopeSets[i];
            if (scopes != null) {
                scopes.clear();
            }
            order[i] = i;
            keys[i] = null;
        }
        this.size = 0;
    }

    /**
     * Compares by identity, not equals, because indexOf matches on identity hash and ==.
     */
    public final boolean contains(Object element) {
        s4_2.o(element, "element");
        return indexOf(element) >= 0;
    }

    /**
     * Removes the oldest frame, at the tail. The monitor is reentrant, so offer can call this
     * while it already holds the same lock.
     */
    public final Object pop() {
        synchronized (this.values) {
            return ((ArrayDeque) this.storage).removeLast();
        }
    }

    /**
     * Keeps a frame only when focus is locked or passively focused and both exposure and white
     * balance have converged; any other frame is closed at once.
     */
    public final void checkAndClose(ImageFrame imageProxy) {
        try {
            FrameInfo info = imageProxy.getFrameInfo();
            CaptureResult result;
            if (info instanceof CaptureResultWrapper) {
                result = ((CaptureResultWrapper) info).result;
            } else {
                result = null;
            }
            if (result.getFocusState() != FocusState.LOCKED_FOCUSED
                    && result.getFocusState() != FocusState.PASSIVE_FOCUSED
                    || result.getExposureState() != ExposureState.CONVERGED
                    || result.getWhiteBalanceState() != WhiteBalanceState.CONVERGED) {
                ((ResultDispatcher) this.handler).getClass();
                imageProxy.close();
            } else {
                offer(imageProxy);
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows any checked exception from offer unchanged, without wrapping or
            // declaring it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Adds the newest frame at the head. When the deque already holds size frames, the oldest is
     * taken out first, so the count never exceeds capacity.
     */
    public final void offer(Object imageProxy) throws Exception {
        Object item;
        synchronized (this.values) {
            ArrayDeque arrayDeque = (ArrayDeque) this.storage;
            if (arrayDeque.size() >= size) {
                item = pop();
            } else {
                item = null;
            }
            arrayDeque.addFirst(imageProxy);
        }
        // The evicted frame is closed after the lock is released, and only when a dispatcher is
        // set.
        ResultDispatcher dispatcher = (ResultDispatcher) this.handler;
        if (dispatcher != null && item != null) {
            dispatcher.getClass();
            ((ImageFrame) item).close();
        }
    }

    /**
     * Binary search over order[0..size-1] by identity hash; returns the position in order, or
     * -(insertionPoint+1) when the element is absent.
     */
    public final int indexOf(Object element) {
        int hash = System.identityHashCode(element);
        int high = this.size - 1;
        Object[] keys = (Object[]) this.values;
        int[] order = (int[]) this.storage;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            Object candidate = keys[order[mid]];
            int candidateHash = System.identityHashCode(candidate);
            if (candidateHash < hash) {
                low = mid + 1;
            } else if (candidateHash > hash) {
                high = mid - 1;
            } else {
                // Distinct objects can share an identity hash, so a hash match alone is not
                // enough. The code scans the run of equal hashes on both sides.
                if (element == candidate) {
                    return mid;
                }
                Object[] sameKeys = (Object[]) this.values;
                int[] sameOrder = (int[]) this.storage;
                for (int before = mid - 1; -1 < before; before--) {
                    Object other = sameKeys[sameOrder[before]];
                    if (other == element) {
                        return before;
                    }
                    if (System.identityHashCode(other) != hash) {
                        break;
                    }
                }
                // If the element is missing, the insertion point is the end of the equal-hash run;
                // for example, a differing hash at position 5 returns -6, and reaching size
                // returns -(size+1).
                int after = mid + 1;
                int count = this.size;
                while (true) {
                    if (after >= count) {
                        mid = -(this.size + 1);
                        break;
                    }
                    Object other = sameKeys[sameOrder[after]];
                    if (other == element) {
                        mid = after;
                        break;
                    }
                    if (System.identityHashCode(other) != hash) {
                        mid = -(after + 1);
                        break;
                    }
                    after++;
                }
                return mid;
            }
        }
        return -(low + 1);
    }

    /**
     * Removes obj from value's scope set and, once that set is empty, drops value itself. Returns
     * whether obj was removed.
     */
    public final boolean remove(Object value, Object obj) {
        s4_2.o(value, "value");
        int index = indexOf(value);
        int[] order = (int[]) this.storage;
        ScopeSet[] scopeSets = (ScopeSet[]) this.handler;
        Object[] keys = (Object[]) this.values;
        int count = this.size;
        if (index >= 0) {
            int slot = order[index];
            ScopeSet scopes = scopeSets[slot];
            if (scopes == null) {
                return false;
            }
            boolean removed = scopes.remove(obj);
            if (scopes.size == 0) {
                // Closing the gap keeps order sorted, and parking slot at order[last] makes it the
                // next free slot for put.
                int next = index + 1;
                if (next < count) {
                    ArrayCopies.copyRange(index, next, order, order, count);
                }
                int last = count - 1;
                order[last] = slot;
                keys[slot] = null;
                this.size = last;
            }
            return removed;
        }
        return false;
    }

    /**
     * Removes scope from every set and, in the same pass, drops the values left with no scopes.
     */
    public final void removeScope(Object scope) {
        s4_2.o(scope, "scope");
        int[] order = (int[]) this.storage;
        ScopeSet[] scopeSets = (ScopeSet[]) this.handler;
        Object[] keys = (Object[]) this.values;
        int count = this.size;
        int kept = 0;
        for (int i = 0; i < count; i++) {
            int slot = order[i];
            ScopeSet scopes = scopeSets[slot];
            s4_2.k(scopes);
            scopes.remove(scope);
            if (scopes.size > 0) {
                // The swap moves each kept slot forward in its original relative order. This keeps
                // the sort intact and pushes dropped slots after the kept ones.
                if (kept != i) {
                    int swapped = order[kept];
                    order[kept] = slot;
                    order[i] = swapped;
                }
                kept++;
            }
        }
        int total = this.size;
        // Clears the keys of dropped slots, now at positions kept..size-1; their ScopeSets stay in
        // place for reuse.
        for (int i = kept; i < total; i++) {
            keys[order[i]] = null;
        }
        this.size = kept;
    }

    /**
     * Maps an order position, such as one from indexOf, to its ScopeSet; the position must be
     * below size.
     */
    public final ScopeSet getQueue(int index) {
        ScopeSet scopes = ((ScopeSet[]) this.handler)[((int[]) this.storage)[index]];
        s4_2.k(scopes);
        return scopes;
    }

    /**
     * Synchronized so the singleton hands requests to one queue at a time; the debug line is
     * written only when the tag allows level 3.
     */
    public final synchronized FrameCache queueRequest(TaskStep request) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            Log.d("MessengerIpcClient", "Queueing " + request.toString());
        }
        // A queue that refuses the request is replaced by a new one bound to this client, and the
        // request goes there. The caller gets the completion task either way.
        if (!((LocalizedStrings) this.handler).enqueue(request)) {
            LocalizedStrings localizedStrings = new LocalizedStrings(this);
            this.handler = localizedStrings;
            localizedStrings.enqueue(request);
        }
        return request.completion.task;
    }

    @Override
    public final String toString() {
        // Only kinds 4 and 9 have their own text form; every other kind uses Object's.
        int current = kind;
        int i = 0;
        switch (current) {

            case 4:
                {
                    // The row count comes from the first outer column that is set. Each row prints
                    // its index, then for each column the f and e values of that row's cell, or
                    // blanks.
                    ControlTask[] columns = (ControlTask[]) this.values;
                    ControlTask column = columns[0];
                    if (column == null) {
                        column = columns[this.size + 1];
                    }
                    try (Formatter formatter = new Formatter()) {
                        for (int row = 0; row < ((d2_2[]) column.cells).length; row++) {
                            formatter.format("CW %3d:", Integer.valueOf(row));
                            for (int col = 0; col < this.size + 2; col++) {
                                Object currentColumns = values;
                                if (((ControlTask[]) currentColumns)[col] == null) {
                                    formatter.format("    |   ");
                                } else {
                                    d2_2 cell = ((d2_2[]) ((ControlTask[]) currentColumns)[col].cells)[row];
                                    if (cell == null) {
                                        formatter.format("    |   ");
                                    } else {
                                        formatter.format(" %3d|%3d", Integer.valueOf(cell.f), Integer.valueOf(cell.e));
                                    }
                                }
                            }
                            formatter.format("%n");
                        }
                        return formatter.toString();
                    }
                }

            case 9:
                {
                    // Prints a header that uses size as the byte count, then one line per entry
                    // pairing the storage offset with the values entry at the same index.
                    String text = Strings.appendAll(new StringBuffer("\n --- CRG ("), size, " bytes) ---\n");
                    for (; i < ((int[]) storage).length; i++) {
                        text = Strings.appendAll(new StringBuffer().append(text).append(" Component ").append(i)
                                .append(" offset : ").append(((int[]) storage)[i]).append(","),
                                ((int[]) values)[i], "\n");
                    }
                    return Strings.join(text, "\n");
                }

            default:
                return super.toString();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
