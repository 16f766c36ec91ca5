/*
 * A single class serving several unrelated roles, chosen by the constructor and recorded in kind.
 * Each role reinterprets the fields source, target, data and downloadRequested. The roles are a
 * remote legacy text recognizer loaded from a dynamic module (5), a sorted node set with an
 * optional cross-check map (1), a disk-cache entry editor (2), a scope filter (3), a serial task
 * queue (4), a QR bit-grid reader (6) and a reader of boxes from an input (7). Callers must use
 * only the methods of the role the instance was built for, because those methods cast the shared
 * fields without checking kind. Only release and toString branch on kind.
 */
package ocr;

import vision.BoxParcel;
import vision.CreatorProxy;
import vision.FixedList;
import vision.FixedListIterator;
import vision.FixedLists;
import vision.LineBoxParcel;
import vision.ModuleVersion;
import vision.ParcelHelper;
import vision.RecognizerCreator;
import vision.RecognizerOptions;
import app.emoji.RemoteDetectorProxy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;

import androidx.compose.ui.node.a_2;

import barcode.BarcodeFormatException;
import binder.BaseProxy;
import buffered.BufferedInput;
import cache.CacheEntry;
import cache.DiskCache;
import errors.RecognitionException;
import filter.EntryFilter;
import grid.BitGrid;
import image.ImageInput;
import layout.DepthMapInitializer;
import layout.SortedNodeSet;
import lazy.LazyValue;
import lazy.ThreadSafetyMode;
import loader.DynamicModule;
import loader.ModuleLoadException;
import parcelio.ParcelWriter;
import qrcode.FormatInfo;
import qrcode.MaskPattern;
import qrcode.VersionInfo;
import resolve.Scope;
import resolve.ScopeCandidate;
import resolve.ScopeResolver;
import result.RecognizedText;
import result.TextBlock;
import result.TextLine;
import stream.RandomAccessInput;
import strings.TextJoiner;
import tasks.ModuleInstaller;
import tasks.QueuedTask;
import tasks.TaskRunnable;
import text.BlockTextFunction;
import text.LanguageCountComparator;
import text.LineConverter;
import text.LineTextFunction;
import text.TextDelegates;
import text.TextDetector;
import util.Enums;
import wrapper.WrappedObject;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.s4_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.z3_2;

import java.io.File;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;

public final class TextRecognizerDelegate implements EntryFilter, TextDetector {
    public int kind;
    /**
     * The meaning depends on the role: the download-requested marker for the recognizer, the
     * running flag for the task queue, the cross-check switch for the node set, mirrored reading
     * for the grid, and the include-disabled switch for the scope filter.
     */
    public boolean downloadRequested;
    /**
     * Depending on the role, this holds the queue lock, a lazy map, a context, an input, a grid, a
     * scope or a cache entry; it is final, so the lock object used by the queue cannot be
     * replaced.
     */
    public final Object source;
    /**
     * Depending on the role, this holds the remote recognizer proxy, the sorted set, the cache,
     * the resolver, cached format info or a vector of lengths.
     */
    public Object target;
    /**
     * Depending on the role, this holds the task queue, the comparator, the recognizer options,
     * excluded ids, per-value written flags, cached version info or a vector of positions.
     */
    public Object data;

    public TextRecognizerDelegate(int kind) {
        this.kind = kind;
        // Kind 4 builds a serial task queue with a lock object, an empty deque and a reference.
        // Any other kind passed here gets two empty lists, and downloadRequested is set to true.
        if (kind != 4) {
            this.source = new Object();
            this.data = new ArrayList();
            this.target = new ArrayList();
            this.downloadRequested = true;
        } else {
            this.source = new Object();
            this.data = new ArrayDeque();
            this.target = new AtomicReference();
        }
    }

    /**
     * Node-set role (kind 1): source is a lazily built map, created without thread-safety, that
     * records a value per node for cross-checks. target is a sorted set ordered by the comparator
     * held in data. downloadRequested is false here, so addNode, containsNode and removeNode skip
     * the map checks.
     */
    public TextRecognizerDelegate() {
        this.kind = 1;
        this.downloadRequested = false;
        this.source = s4_2.t0(ThreadSafetyMode.NONE, DepthMapInitializer.INSTANCE);
        this.data = new DepthComparator(1);
        Comparator comparator = (Comparator)this.data;
        s4_2.o(comparator, "comparator");
        this.target = new SortedNodeSet(comparator);
    }

    /**
     * Recognizer role (kind 5): the context is used to load the module, the options are passed to
     * the creator, and target stays null until loadRecognizer succeeds.
     */
    public TextRecognizerDelegate(Context context) {
        this.kind = 5;
        this.data = new RecognizerOptions(null);
        this.source = context;
    }

    public TextRecognizerDelegate(RandomAccessInput input) {
        this.kind = 7;
        this.source = input;
    }

    public TextRecognizerDelegate(BitGrid grid) {
        try {
            this.kind = 6;
            int dimension = grid.height;
            // The grid height must be at least 21 and one more than a multiple of 4; for example,
            // 21, 25 and 29 pass, while 20 and 23 throw a format exception.
            if (dimension < 21 || (dimension & 3) != 1) {
                throw BarcodeFormatException.getInstance();
            }
            this.source = grid;
            return;
        }
        catch (Throwable throwable) {
            // A rejected grid leaves the constructor through sneakyThrow, so the checked format
            // exception propagates unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Scope-filter role (kind 3): data lists the excluded candidate ids, and downloadRequested
     * lets disabled candidates pass.
     */
    public TextRecognizerDelegate(ScopeResolver resolver, boolean downloadRequested, List data, Scope source) {
        this.kind = 3;
        this.target = resolver;
        this.downloadRequested = downloadRequested;
        this.data = data;
        this.source = source;
    }

    public TextRecognizerDelegate(DiskCache cache, CacheEntry entry, int ignored) {
        this(cache, entry);
    }

    public TextRecognizerDelegate(DiskCache cache, CacheEntry entry) {
        this.kind = 2;
        this.target = cache;
        this.source = entry;
        // When the entry is not yet readable, data holds one written flag per cache value
        // (valueCount 2 gives two flags); when it is readable, data stays null.
        this.data = entry.readable ? null : new boolean[cache.valueCount];
    }

    @Override
    public final void release() {
        switch (this.kind) {
            // Every kind except 4 treats target as the remote recognizer and sends it transaction
            // 2.
            default: {
                RemoteDetectorProxy remoteDetectorProxy = (RemoteDetectorProxy)this.target;
                if (remoteDetectorProxy == null) break;
                try {
                    remoteDetectorProxy.transactVoid(remoteDetectorProxy.obtainRequest(), 2);
                }
                catch (RemoteException remoteException) {
                    Log.e((String)"LegacyTextDelegate", (String)"Failed to release legacy text recognizer.", (Throwable)remoteException);
                }
                // The proxy is dropped even when the release failed, so the next recognize call
                // loads a new one.
                this.target = null;
                break;
            }
            case 4: {
                QueuedTask task;
                Object lock = this.source;
                synchronized (lock) {
                    // An empty queue ends the chain: with the flag cleared, the next execute call
                    // runs its task directly instead of queueing it.
                    if (((Queue)this.data).isEmpty()) {
                        this.downloadRequested = false;
                        return;
                    }
                    task = (QueuedTask)((Queue)this.data).remove();
                }
                // The task is submitted after the lock is released, so the executor is never
                // called while that lock is held.
                Executor executor = task.executor;
                this.executeNow(task.runnable, executor);
            }
        }
        return;
    }

    @Override
    public final RecognizedText recognize(ImageInput image) {
        try {
            Bitmap bitmap;
            int rotation;
            // A missing proxy triggers a lazy load. If the module is still being downloaded, the
            // proxy stays null and the call fails with code 14.
            if ((RemoteDetectorProxy)this.target == null) {
                loadRecognizer();
            }
            if ((RemoteDetectorProxy)this.target == null) {
                throw new RecognitionException("Waiting for the text recognition module to be downloaded. Please wait.", 14);
            }
            // Only format -1 (a bitmap) reaches the request: the bitmap is sent unrotated, and its
            // rotation degrees are converted into the value written as field 6. Formats other than
            // the ones listed fail with code 13.
            int format = image.format;
            if (format == -1) {
                bitmap = image.bitmap;
                rotation = s4_2.y(image.rotationDegrees);
            } else if (format != -1) {
                if (format != 17) {
                    if (format != 35) {
                        if (format != 842094169) throw new RecognitionException("Unsupported image format", 13);
                    } else {
                        com.bumptech.glide.c_2.r(null);
                        throw null;
                    }
                    com.bumptech.glide.c_2.r(null);
                    throw null;
                }
                com.bumptech.glide.c_2.r(null);
                throw null;
            } else {
                Bitmap original = image.bitmap;
                com.bumptech.glide.c_2.r(original);
                int degrees = image.rotationDegrees;
                int sourceWidth = image.width;
                int sourceHeight = image.height;
                if (degrees == 0) {
                    bitmap = Bitmap.createBitmap((Bitmap)original, (int)0, (int)0, (int)sourceWidth, (int)sourceHeight);
                    rotation = 0;
                } else {
                    Matrix matrix = new Matrix();
                    matrix.postRotate((float)degrees);
                    bitmap = Bitmap.createBitmap((Bitmap)original, (int)0, (int)0, (int)sourceWidth, (int)sourceHeight, (Matrix)matrix, (boolean)true);
                    rotation = 0;
                }
            }
            WrappedObject wrappedBitmap = new WrappedObject(bitmap);
            int width = image.width;
            int height = image.height;
            LineBoxParcel[] lineBoxes;
            try {
                BaseProxy proxy = (RemoteDetectorProxy)this.target;
                com.bumptech.glide.c_2.r(proxy);
                Parcel request = proxy.obtainRequest();
                ParcelHelper.writeInterface(request, wrappedBitmap);
                request.writeInt(1);
                // Frame metadata written as a safe-parcelable object with fields 2 to 6.
                int header = ParcelWriter.beginHeader(request, 20293);
                ParcelWriter.writeHeader(request, 2, 4);
                request.writeInt(width);
                ParcelWriter.writeHeader(request, 3, 4);
                request.writeInt(height);
                ParcelWriter.writeHeader(request, 4, 4);
                request.writeInt(0);
                ParcelWriter.writeHeader(request, 5, 8);
                request.writeLong(0L);
                ParcelWriter.writeHeader(request, 6, 4);
                request.writeInt(rotation);
                ParcelWriter.finishHeader(request, header);
                // Transaction 1 answers with a typed array of line boxes, and the reply parcel is
                // recycled once that array is read.
                Parcel reply = proxy.transact(request, 1);
                lineBoxes = reply.createTypedArray(LineBoxParcel.CREATOR);
                reply.recycle();
            }
            catch (RemoteException remoteException) {
                // Binder failures surface as a RecognitionException that keeps the RemoteException
                // as its cause.
                throw new RecognitionException("Failed to run legacy text recognizer.", remoteException);
            }
            TextJoiner joiner = TextDelegates.joiner;
            // Group the returned lines by block index, then by line index.
            SparseArray blocks = new SparseArray<>();
            // SparseArray keeps its keys sorted, so blocks and lines are later visited in
            // ascending index order whatever the reply order; a repeated line index in the same
            // block replaces the earlier line.
            for (LineBoxParcel lineBox : lineBoxes) {
                SparseArray lines = (SparseArray)blocks.get(lineBox.blockIndex);
                if (lines == null) {
                    lines = new SparseArray<>();
                    blocks.append(lineBox.blockIndex, lines);
                }
                lines.append(lineBox.lineIndex, lineBox);
            }
            Object[] blockArray = new Object[4];
            int blockIndex = 0;
            int blockCount = 0;
            TextJoiner blockJoiner;
            while (true) {
                int size = blocks.size();
                blockJoiner = TextDelegates.joiner;
                if (blockIndex >= size) {
                    break;
                }
                SparseArray lines = (SparseArray)blocks.valueAt(blockIndex);
                Object[] lineArray = new Object[4];
                int lineIndex = 0;
                int lineCount = 0;
                while (lineIndex < lines.size()) {
                    LineBoxParcel lineBox = (LineBoxParcel)lines.valueAt(lineIndex);
                    int newCount = lineCount + 1;
                    int capacity = lineArray.length;
                    if (capacity < newCount) {
                        // The capacity grows by half plus one, for example 4 to 7 to 11. The
                        // power-of-two fallback and the clamp to Integer.MAX_VALUE only come into
                        // play if that sum overflows.
                        int newCapacity = capacity + (capacity >> 1) + 1;
                        if (newCapacity < newCount) {
                            int highestOneBit = Integer.highestOneBit(lineCount);
                            newCapacity = highestOneBit + highestOneBit;
                        }
                        if (newCapacity < 0) {
                            newCapacity = Integer.MAX_VALUE;
                        }
                        lineArray = Arrays.copyOf(lineArray, newCapacity);
                    }
                    lineArray[lineCount] = lineBox;
                    lineIndex++;
                    lineCount = newCount;
                }
                // The list exposes exactly lineCount entries even though the backing array may be
                // longer.
                FixedList lineList = FixedLists.of(lineCount, lineArray);
                AbstractList textLines = s4_2.Z1(lineList, new LineConverter(0, null));
                // A block is created only when a line is added to it, so index 0 always exists.
                // The first line's box sets the origin and angle for the whole block.
                BoxParcel firstBox = ((LineBoxParcel)lineList.get(0)).box;
                FixedListIterator lineIterator = lineList.listIterator(0);
                int maxX = Integer.MIN_VALUE;
                int maxY = Integer.MIN_VALUE;
                int minX = Integer.MAX_VALUE;
                int minY = Integer.MAX_VALUE;
                // Bounds of all lines in the frame of the first line, rotated back by its angle.
                while (lineIterator.hasNext()) {
                    BoxParcel box = ((LineBoxParcel)lineIterator.next()).box;
                    // Each line's top-left corner is moved relative to the first line's top-left
                    // and rotated by -angle, and the width and height are then added axis-aligned
                    // in that frame. Example at angle 0: a first line at (10,20) sized 100x30
                    // spans (0,0) to (100,30), and a second line at (10,50) of the same size spans
                    // (0,30) to (100,60).
                    int offsetX = -firstBox.left;
                    int offsetY = -firstBox.top;
                    double angle = firstBox.angle;
                    double sin = Math.sin(Math.toRadians(angle));
                    double cos = Math.cos(Math.toRadians(angle));
                    Point[] points = new Point[4];
                    int left = box.left;
                    int top = box.top;
                    (points[0] = new Point(left, top)).offset(offsetX, offsetY);
                    Point point = points[0];
                    int x = point.x;
                    double y = point.y;
                    // The int casts truncate toward zero, so rotated coordinates can drift by up
                    // to one pixel.
                    int rotatedX = (int)(x * cos + y * sin);
                    point.x = rotatedX;
                    int rotatedY = (int)(-x * sin + y * cos);
                    point.y = rotatedY;
                    int right = box.width + rotatedX;
                    points[1] = new Point(right, rotatedY);
                    int bottom = rotatedY + box.height;
                    points[2] = new Point(right, bottom);
                    points[3] = new Point(rotatedX, bottom);
                    for (int corner = 0; corner < 4; corner++) {
                        Point cornerPoint = points[corner];
                        minX = Math.min(minX, cornerPoint.x);
                        maxX = Math.max(maxX, cornerPoint.x);
                        minY = Math.min(minY, cornerPoint.y);
                        maxY = Math.max(maxY, cornerPoint.y);
                    }
                }
                // The union rectangle is rotated forward by +angle and shifted back to the first
                // line's top-left, giving the block's four corners in image coordinates;
                // continuing the example, (0,0)-(100,60) becomes corners from (10,20) to (110,80).
                int originX = firstBox.left;
                double angle = firstBox.angle;
                double sin = Math.sin(Math.toRadians(angle));
                double cos = Math.cos(Math.toRadians(angle));
                Point[] points = {new Point(minX, minY), new Point(maxX, minY), new Point(maxX, maxY), new Point(minX, maxY)};
                for (int corner = 0; corner < 4; corner++) {
                    Point point = points[corner];
                    double x = point.x;
                    double y = point.y;
                    point.x = (int)(x * cos - y * sin);
                    point.y = (int)(x * sin + y * cos);
                    point.offset(originX, firstBox.top);
                }
                List corners = Arrays.asList(points);
                // The block text is its line texts joined in line-index order by the shared
                // joiner.
                String text = blockJoiner.join(s4_2.Z1(textLines, LineTextFunction.INSTANCE));
                Rect rect = z3_2.y2(corners);
                // Most frequent language among the lines of the block.
                HashMap counts = new HashMap<>();
                Iterator iterator = textLines.iterator();
                while (iterator.hasNext()) {
                    String language = (String)((TextLine)iterator.next()).language;
                    // Lines with the same language string share one counter, starting at 1 on
                    // first sight.
                    counts.put(language, (counts.containsKey(language) ? ((Integer)counts.get(language)).intValue() : 0) + 1);
                }
                Set entries = counts.entrySet();
                String key;
                // LanguageCountComparator chooses the winning entry. A block with no counts gets
                // "und", and so does a winner accepted by the check in this condition.
                if (entries.isEmpty() || z3_2.H2(key = (String)((Map.Entry)Collections.max(entries, LanguageCountComparator.INSTANCE)).getKey())) {
                    key = "und";
                }
                TextBlock block = new TextBlock(text, rect, corners, key, textLines);
                int newCount = blockCount + 1;
                int capacity = blockArray.length;
                if (capacity < newCount) {
                    int newCapacity = capacity + (capacity >> 1) + 1;
                    if (newCapacity < newCount) {
                        int highestOneBit = Integer.highestOneBit(blockCount);
                        newCapacity = highestOneBit + highestOneBit;
                    }
                    if (newCapacity < 0) {
                        newCapacity = Integer.MAX_VALUE;
                    }
                    blockArray = Arrays.copyOf(blockArray, newCapacity);
                }
                // Blocks are appended in ascending block-index order, using the same growth rule
                // as the lines.
                blockArray[blockCount] = block;
                blockIndex++;
                blockCount = newCount;
            }
            // The block list exposes exactly blockCount blocks, and it is empty when the reply
            // held no lines.
            FixedList blockList = FixedLists.of(blockCount, blockArray);
            blockJoiner.join(s4_2.Z1(blockList, BlockTextFunction.INSTANCE));
            return new RecognizedText(blockList);
        }
        catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void loadRecognizer() throws RecognitionException {
        // Returns at once when a proxy already exists, so repeated calls from recognize do nothing
        // once loading has succeeded.
        if ((RemoteDetectorProxy)this.target != null) return;
        try {
            IBinder iBinder = DynamicModule.load((Context)this.source, DynamicModule.defaultPolicy, "com.google.android.gms.vision.dynamite").instantiate("com.google.android.gms.vision.text.ChimeraNativeTextRecognizerCreator");
            int moduleVersion = ModuleVersion.value;
            RecognizerCreator creator;
            if (iBinder == null) {
                creator = null;
            } else {
                IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.vision.text.internal.client.INativeTextRecognizerCreator");
                // A local interface of the proxy type is used as is; otherwise the raw binder is
                // wrapped in a new proxy for the creator descriptor.
                creator = iInterface instanceof CreatorProxy ? (RecognizerCreator)iInterface : new CreatorProxy(iBinder, "com.google.android.gms.vision.text.internal.client.INativeTextRecognizerCreator", 2);
            }
            // A null creator, or a creator that returns null, leaves target null.
            this.target = creator == null ? null : ((CreatorProxy)creator).newRecognizer(new WrappedObject((Context)this.source), (RecognizerOptions)this.data);
            if (((RemoteDetectorProxy)this.target) != null) return;
            // The optional module download is requested at most once per instance; later calls
            // without a recognizer just return, and recognize then fails with code 14.
            if (this.downloadRequested) return;
            Log.d((String)"LegacyTextDelegate", (String)"Request OCR optional module download.");
            ModuleInstaller.requestDownload((Context)this.source);
            this.downloadRequested = true;
            return;
        }
        catch (RemoteException remoteException) {
            throw new RecognitionException("Failed to create legacy text recognizer.", (Throwable)remoteException);
        }
        catch (ModuleLoadException loadException) {
            throw new RecognitionException("Failed to load deprecated vision dynamite module.", (Throwable)loadException);
        }
    }

    public final void downloadModule() throws IOException {
        // Cache-editor role: passes this editor back to the cache through completeEdit with false
        // as the flag.
        DiskCache.completeEdit((DiskCache)this.target, this, false);
    }

    public final void addNode(a_2 node) {
        s4_2.o(node, "node");
        // Precondition: node.D() must be true, or the call throws before any state changes.
        if (!node.D()) throw new IllegalStateException("Check failed.".toString());
        // With cross-checking on, the first add records node.k for the node, and a later add must
        // see the same value or the check fails. In both cases the node is then added to the
        // sorted set.
        if (this.downloadRequested) {
            Integer depth = (Integer)((Map)((LazyValue)this.source).getValue()).get(node);
            if (depth == null) {
                ((Map)((LazyValue)this.source).getValue()).put(node, node.k);
            } else {
                int currentDepth = node.k;
                if (depth.intValue() != currentDepth) {
                    throw new IllegalStateException("Check failed.".toString());
                }
            }
        }
        ((SortedNodeSet)this.target).add(node);
    }

    public final boolean containsNode(a_2 node) {
        s4_2.o(node, "node");
        boolean contains = ((SortedNodeSet)this.target).contains(node);
        // With cross-checking on, the set and the map must agree on membership, and any mismatch
        // throws instead of returning a result.
        if (!this.downloadRequested || contains == ((Map)((LazyValue)this.source).getValue()).containsKey(node)) return contains;
        throw new IllegalStateException("Check failed.".toString());
    }

    public final int appendBit(int i, int j, int bits) {
        boolean mirrored = this.downloadRequested;
        BitGrid grid = (BitGrid)this.source;
        boolean set = mirrored ? grid.get(j, i) : grid.get(i, j);
        // Shifts the bits left and appends the cell as the low bit; for example, 0b101 with the
        // cell set gives 0b1011. When downloadRequested is set, the cell is read at (j, i) instead
        // of (i, j).
        if (!set) return bits << 1;
        return bits << 1 | 1;
    }

    public final File getDataFile() {
        DiskCache diskCache = (DiskCache)this.target;
        File file;
        synchronized (diskCache) {
            CacheEntry entry = (CacheEntry)this.source;
            // Only the entry's current editor may ask for the file. For an entry that is not yet
            // readable, value 0 is marked as written, and the cache directory is created before
            // the dirty file is returned.
            if (entry.currentEditor != this) {
                throw new IllegalStateException();
            }
            if (!entry.readable) {
                ((boolean[])this.data)[0] = true;
            }
            file = entry.dirtyFiles[0];
            ((DiskCache)this.target).directory.mkdirs();
        }
        return file;
    }

    public final void transpose() {
        int x = 0;
        while (x < ((BitGrid)this.source).width) {
            int next;
            int y = next = x + 1;
            while (y < ((BitGrid)this.source).height) {
                // Flipping both cells only when they differ amounts to a swap of single bits; for
                // example, (0,1)=1 and (1,0)=0 become 0 and 1. Because y starts at x+1, each pair
                // above the diagonal is handled once.
                if (((BitGrid)this.source).get(x, y) != ((BitGrid)this.source).get(y, x)) {
                    ((BitGrid)this.source).flip(y, x);
                    ((BitGrid)this.source).flip(x, y);
                }
                ++y;
            }
            x = next;
        }
    }

    public final void recordChange(int length) {
        int position = ((BufferedInput)this.source).position;
        // Positions go into data and lengths into target, each vector created on first use, so
        // index k of both vectors describes the same change.
        if ((Vector)this.data == null) {
            this.data = new Vector();
        }
        ((Vector)this.data).addElement(new Integer(position));
        if ((Vector)this.target == null) {
            this.target = new Vector();
        }
        ((Vector)this.target).addElement(new Integer(length));
    }

    public final boolean isValidProfile() throws IOException {
        int boxLength = ((BufferedInput)this.source).readInt();
        // A zero box length is reported as an Error rather than an IOException.
        if (boxLength == 0) throw new Error("Zero-length of Profile Box");
        // Box type must be 'ftyp'.
        if (((BufferedInput)this.source).readInt() != 1718909296) {
            return false;
        }
        // A length of 1 means a 64-bit extended length follows; it is read and then rejected.
        if (boxLength == 1) {
            ((BufferedInput)this.source).readLong();
            throw new IOException("File too long.");
        }
        ((BufferedInput)this.source).readInt();
        ((BufferedInput)this.source).readInt();
        // The entry count is what remains after 16 header bytes (length, type and the two skipped
        // words), so boxLength 24 leaves 2 entries. Every entry is read even after a match, so the
        // input ends past the listed entries.
        int remaining = (boxLength - 16) / 4;
        int found = 0;
        while (remaining > 0) {
            // Compatibility brand 'jp2 '.
            if (((BufferedInput)this.source).readInt() == 1785737760) {
                found = 1;
            }
            --remaining;
        }
        if (found == 0) return false;
        return true;
    }

    @Override
    public final boolean accepts(Object object) {
        ScopeCandidate candidate = (ScopeCandidate)object;
        // A candidate passes when it is enabled (or this filter's flag admits disabled ones), its
        // id is not excluded, and either scope encloses the other.
        if ((candidate.enabled || this.downloadRequested) && !((List)this.data).contains(candidate.id)) {
            Scope scope = (Scope)this.source;
            Scope candidateScope = candidate.scope;
            if (candidateScope.encloses(scope) || ((Scope)this.source).encloses(candidateScope)) {
                return true;
            }
        }
        return false;
    }

    public final FormatInfo readFormatInfo() {
        try {
            FormatInfo info = (FormatInfo)this.target;
            // A result cached by an earlier call is returned without reading the grid again.
            if (info != null) {
                return info;
            }
            int secondBits = 0;
            int firstBits = 0;
            // Each copy collects 15 bits: 6+3+6 from around the top-left corner for the first, and
            // 7+8 for the second. With dimension 21, the second copy reads (8,20) down to (8,14)
            // and then (13,8) through (20,8).
            for (int i = 0; i < 6; ++i) {
                firstBits = this.appendBit(i, 8, firstBits);
            }
            firstBits = this.appendBit(8, 7, this.appendBit(8, 8, this.appendBit(7, 8, firstBits)));
            for (int j = 5; j >= 0; --j) {
                firstBits = this.appendBit(8, j, firstBits);
            }
            int dimension = ((BitGrid)this.source).height;
            int jMin = dimension - 7;
            for (int j = dimension - 1; j >= jMin; --j) {
                secondBits = this.appendBit(8, j, secondBits);
            }
            for (int i = dimension - 8; i < dimension; ++i) {
                secondBits = this.appendBit(i, 8, secondBits);
            }
            info = FormatInfo.decode(firstBits, secondBits);
            if (info == null) {
                // Retry with the 0x5412 format mask removed.
                info = FormatInfo.decode(firstBits ^ 0x5412, secondBits ^ 0x5412);
            }
            this.target = info;
            // The result is stored before the null check, so a failed decode leaves target null
            // and a later call decodes again.
            if (info == null) throw BarcodeFormatException.getInstance();
            return info;
        }
        catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final VersionInfo readVersionInfo() {
        try {
            VersionInfo version = (VersionInfo)this.data;
            if (version != null) {
                return version;
            }
            int dimension = ((BitGrid)this.source).height;
            // Small symbols take their version from the size alone, without caching it; for
            // example, dimension 21 gives 1, and 45 gives 7, which needs the encoded bits.
            int provisional = (dimension - 17) / 4;
            if (provisional <= 6) {
                return VersionInfo.forNumber(provisional);
            }
            int minIndex = dimension - 11;
            int column = 5;
            int topRightBits = 0;
            int bottomLeftBits = 0;
            int row = 5;
            while (row >= 0) {
                // Collects 18 bits, 3 per row for rows 5 down to 0 (i from dimension-9 to
                // dimension-11, so 36 to 34 for 45). The result is accepted only if its size,
                // 4n+17, matches the grid.
                for (int i = dimension - 9; i >= minIndex; --i) {
                    topRightBits = this.appendBit(i, row, topRightBits);
                }
                --row;
            }
            version = VersionInfo.decode(topRightBits);
            if (version != null && version.number * 4 + 17 == dimension) {
                this.data = version;
                return version;
            }
            // The second copy is read with the coordinates swapped, and its result must also match
            // the grid size or a format exception is thrown.
            while (column >= 0) {
                for (int j = dimension - 9; j >= minIndex; --j) {
                    bottomLeftBits = this.appendBit(column, j, bottomLeftBits);
                }
                --column;
            }
            version = VersionInfo.decode(bottomLeftBits);
            if (version == null) throw BarcodeFormatException.getInstance();
            if (version.number * 4 + 17 != dimension) throw BarcodeFormatException.getInstance();
            this.data = version;
            return version;
        }
        catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final void applyMask() {
        // Does nothing until readFormatInfo has cached a result in target.
        if ((FormatInfo)this.target == null) {
            return;
        }
        // The data mask index is mapped through Enums.ordinals(8) to a pattern, and each cell (i,
        // j) the pattern selects is flipped at (j, i).
        int mask = Enums.ordinals(8)[((FormatInfo)this.target).dataMask];
        BitGrid grid = (BitGrid)this.source;
        int dimension = grid.height;
        int i = 0;
        while (i < dimension) {
            for (int j = 0; j < dimension; ++j) {
                if (!MaskPattern.isMasked(mask, i, j)) continue;
                grid.flip(j, i);
            }
            ++i;
        }
    }

    public final boolean removeNode(a_2 node) {
        s4_2.o(node, "node");
        // Besides the precondition on node.D(), cross-checking requires agreement: a node removed
        // from the set must have had a recorded value equal to node.k, and a node absent from the
        // set must have no map entry.
        if (!node.D()) throw new IllegalStateException("Check failed.".toString());
        boolean removed = ((SortedNodeSet)this.target).remove(node);
        if (!this.downloadRequested) return removed;
        Integer depth = (Integer)((Map)((LazyValue)this.source).getValue()).remove(node);
        if (removed) {
            int currentDepth = node.k;
            if (depth == null) throw new IllegalStateException("Check failed.".toString());
            if (depth.intValue() != currentDepth) throw new IllegalStateException("Check failed.".toString());
            return removed;
        }
        if (depth == null) return removed;
        throw new IllegalStateException("Check failed.".toString());
    }

    public final void execute(Runnable runnable, Executor executor) {
        Object lock = this.source;
        synchronized (lock) {
            // The first caller claims the running flag and submits its task directly; while the
            // flag is set, later tasks are queued, and release hands them out one at a time.
            if (this.downloadRequested) {
                ((Queue)this.data).add(new QueuedTask(executor, runnable));
                return;
            }
            this.downloadRequested = true;
        }
        this.executeNow(runnable, executor);
    }

    public final void executeNow(Runnable runnable, Executor executor) {
        // The runnable is wrapped together with this delegate. If the executor rejects it, release
        // moves on to the next queued task, or clears the flag when none remain, so a rejection
        // does not stall the queue.
        TaskRunnable task = new TaskRunnable(1, this, runnable);
        try {
            executor.execute(task);
            return;
        }
        catch (RejectedExecutionException rejectedExecutionException) {
            this.release();
            return;
        }
    }

    @Override
    public final String toString() {
        // Kind 1 prints the sorted set, and every other kind falls back to Object's default text.
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 1: 
        }
        String text = ((SortedNodeSet)this.target).toString();
        s4_2.m(text, "set.toString()");
        return text;
    }

    /**
     * Rethrows any throwable, checked or not, without wrapping, because the cast to T is erased at
     * runtime. The method never returns normally, so the throw at each call site only marks that
     * path as ending.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
