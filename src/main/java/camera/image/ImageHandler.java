package camera.image;

import vision.Outcome;
import vision.RecognizedText;
import vision.Transformer;

import database.ChildKey;
import database.Index;
import database.IndexedNode;
import database.NamedNode;
import database.Node;
import database.PriorityIndex;

import android.content.ClipData;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcel;
import android.util.Base64;
import android.util.Size;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.p_2;
import androidx.appcompat.widget.v_2;
import androidx.appcompat.widget.x3_2;
import androidx.core.view.MenuProvider;

import com.solrero.cert.WebViewActivity;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.s4_2;
import com.google.android.material.behavior.SwipeDismissBehavior;

import quirks.JpegMetadataQuirk;

import viewcompat.ContentInfoWrapper;
import viewcompat.ViewDirection;
import viewcompat.ViewRegistry;

import actionbar.CallbackAdapter;
import actionbar.MenuClickListener;
import app.common.ToolbarActionBar;
import app.common.Utils;

import accessibility.ViewCommand;

import menu.FrameRequest;
import menu.MenuModel;

import device.QuirkSet;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import camera.CameraController;

import handlers.ErrorHandler;

import capture.CaptureSession;

import exif.ExifReader;

import camera2.HtmlCaptureCallback;
import camera2.QuirkRegistry;

import sync.EventQueue;
import sync.ExpiredDialogClickListener;
import sync.ListenerTask;
import sync.Path;
import sync.Query;

import api.ApiError;
import api.FrameCache;

import pdf.DocumentSource;
import pdf.RandomAccessReader;

import typeface.StyleExtractor;

import imaging.CameraImage;
import imaging.CaptureException;

import loaders.AssetFetcherFactory;
import loaders.AssetLoader;
import loaders.ModelLoader;
import loaders.ResourceLoader;
import loaders.ScaleAnimationListener;
import loaders.ScanClickListener;
import loaders.UnitLoader;

import reflect.ReflectTarget;

import events.Change;
import events.DismissListener;

import util.ExifData;
import util.TransformUtil;
import util.UnitPacker;

import imageutil.JpegEncoder;

import futures.FutureCallback;
import inject.InstanceProvider;
import filter.ChildSource;
import filter.NodeFilter;
import app.cert.handlers.DataCallback;
import id.Constants;
import encoding.EncodeException;
import metadata.CaptureMetadata;
import units.TextSize;
import units.UnitType;
import appupdate.UpdateListenerRegistry;
import appupdate.UpdateModule;
import strings.TextJoiner;
import app.codec.PlainCodec;
import tracking.ChangeAccumulator;
import checks.Assertions;
import io.ByteArraySource;
import fonts.FontInfo;
import gif.HeaderParser;
import pipeline.PacketInput;
import packets.Packet;

/**
 * The type code selects the role and the runtime class of value. Each method casts value to what
 * its role needs, so calling a method meant for another type throws ClassCastException.
 */
public final class ImageHandler
    implements ActionBarDrawerToggle.Delegate,
        FrameRequest,
        FutureCallback,
        StyleExtractor,
        ContentInfoWrapper,
        ScanClickListener,
        AssetFetcherFactory,
        ErrorHandler,
        ViewCommand,
        InstanceProvider,
        ExpiredDialogClickListener,
        NodeFilter,
        ApiError,
        FrameCache,
        Transformer,
        DataCallback {

  public int type;
  public final Object value;

  public ImageHandler(Object value, int type) {
    this.type = type;
    this.value = value;
  }

  /**
   * Every holder is stored under the same AppConfig key, so each put replaces the previous one.
   * The map keeps only the last delegate in iteration order, and an empty set leaves it empty.
   */
  public ImageHandler(Set<ImageHolder> providers) {
    this.type = 0;
    HashMap hashMap = new HashMap();
    this.value = hashMap;
    for (ImageHolder imageHolder : providers) {
      Map map = (Map) this.value;
      map.put(AppConfig.class, imageHolder.delegate);
    }
  }

  /**
   * Type 15 holds an empty ArrayDeque that release uses as a pool. Type 28 holds
   * Constants.DEFAULT, and any other type holds the registered HtmlCaptureCallback quirk.
   */
  public ImageHandler(int i) {
    this.type = i;
    if (i != 15) {
      if (i != 28) {
        this.value = (HtmlCaptureCallback) QuirkRegistry.instance.get(HtmlCaptureCallback.class);
      } else {
        this.value = Constants.DEFAULT;
      }
    } else {
      char[] chars = CameraController.chars;
      this.value = new ArrayDeque(0);
    }
  }

  /**
   * Type 8 holds the JPEG metadata quirk itself, which may be null. Any other type wraps a type-8
   * handler, which is the shape copyJpeg reads through value.
   */
  public ImageHandler(QuirkSet registry, int i) {
    this.type = i;
    if (i == 8) {
      this.value = (JpegMetadataQuirk) registry.get(JpegMetadataQuirk.class);
    } else {
      this.value = new ImageHandler(registry, 8);
    }
  }

  public ImageHandler(ReflectTarget target) {
    this(target, 26);
  }

  /**
   * Base64 flag 0 is DEFAULT. Rewinding after unmarshall is required, because reads would
   * otherwise start at the end of the data.
   */
  public ImageHandler(String str) {
    this.type = 9;
    Parcel obtain = Parcel.obtain();
    s4_2.m(obtain, "obtain()");
    this.value = obtain;
    byte[] decode = Base64.decode(str, 0);
    ((Parcel) this.value).unmarshall(decode, 0, decode.length);
    ((Parcel) this.value).setDataPosition(0);
  }

  public ImageHandler(ContentInfo contentInfo) {
    this.type = 11;
    // Fails on a null argument here rather than at the first later use.
    contentInfo.getClass();
    this.value = (ContentInfo) contentInfo;
  }

  /**
   * Encodes a YUV frame into JPEG with the crop already applied. Exif is read back from the
   * encoded bytes, so the packet describes what was actually produced.
   */
  public static Packet convertYuvToJpeg(PacketInput input) throws CaptureException {
    Packet packet = input.packet;
    CameraImage image = (CameraImage) packet.data;
    Rect rect = packet.cropRect;
    byte[] jpegBytes;
    try {
      jpegBytes = JpegEncoder.yuvToJpeg(image, rect, input.jpegQuality, packet.rotationDegrees);
    } catch (EncodeException e) {
      throw new CaptureException("Failed to encode the image to JPEG.", e);
    }
    ExifData exif;
    try {
      ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(jpegBytes);
      exif = new ExifData(new ExifReader(byteArrayInputStream));
    } catch (IOException e2) {
      throw new CaptureException("Failed to extract Exif from YUV-generated JPEG", e2);
    }
    // The new image is the crop itself, so its crop rect starts at the origin. A crop of (100, 50,
    // 740, 530) gives size 640x480 and rect (0, 0, 640, 480).
    Size size = new Size(rect.width(), rect.height());
    Rect rect3 = new Rect(0, 0, rect.width(), rect.height());
    int i2 = packet.rotationDegrees;
    RectF rectF = TransformUtil.NORMALIZED_RECT;
    Matrix matrix = new Matrix(packet.transform);
    // Shift the transform by the crop origin to match the cropped pixels, e.g. by (-100, -50) for
    // the crop above.
    matrix.postTranslate(-rect.left, -rect.top);
    CaptureMetadata metadata = packet.captureMetadata;
    return new Packet(jpegBytes, exif, 256, size, rect3, i2, matrix, metadata);
  }

  public final int dataAvail2() {
    return ((Parcel) this.value).dataAvail();
  }

  public final float readFloat2() {
    return ((Parcel) this.value).readFloat();
  }

  /**
   * Consumes one byte when the unit is unspecified and a byte plus a float otherwise, so the
   * parcel position afterwards depends on the stored unit.
   */
  public final long readTimestamp() {
    byte unitByte = ((Parcel) this.value).readByte();
    // The stored byte selects the unit type; anything else means no unit
    long unitType = unitByte == 1 ? 4294967296L : unitByte == 2 ? 8589934592L : 0L;
    if (UnitType.isSame(unitType, 0L)) return TextSize.UNSPECIFIED;
    // The selector sits in the high 32 bits (1 gives 1L << 32, 2 gives 2L << 32), and the float
    // value is packed alongside it.
    return UnitPacker.pack(unitType, readFloat2());
  }

  /**
   * Copies the JPEG plane into a byte array. When the metadata quirk is present, bytes before the
   * start of the JPEG may be cut away.
   */
  public final Packet copyJpeg(PacketInput input) {
    Packet packet = input.packet;
    ImageHandler quirkHolder = (ImageHandler) this.value;
    CameraImage image = (CameraImage) packet.data;
    JpegMetadataQuirk quirk = (JpegMetadataQuirk) quirkHolder.value;
    int start = 0;
    byte[] bArr;
    if (quirk != null) {
      quirk.getClass();
      ByteBuffer buffer = image.getPlanes()[0].getBuffer();
      // The whole capacity is copied after rewinding, whatever the buffer's current position.
      int capacity = buffer.capacity();
      bArr = new byte[capacity];
      ((Buffer) buffer).rewind();
      buffer.get(bArr);
      // Both scans start at 2, past the two-byte start-of-image marker.
      int searchPos = 2;
      int segmentPos = 2;
      // Walk the JPEG segments up to start-of-scan; if the structure breaks,
      // look for the start-of-image marker and drop the bytes before it.
      while (true) {
        byte marker;
        // A marker begins with 0xFF, which is -1 as a signed byte. At 0xDA (-38), start-of-scan,
        // the walk ends and start stays 0.
        if (segmentPos + 4 <= capacity && (marker = bArr[segmentPos]) == -1) {
          if (marker != -1 || bArr[segmentPos + 1] != -38) {
            // The segment length is big-endian in the two bytes after the marker and excludes the
            // marker itself. Bytes 0x00 0x10 advance the position by 18.
            segmentPos += ((bArr[segmentPos + 2] & 0xff) << 8 | bArr[segmentPos + 3] & 0xff) + 2;
            continue;
          }
        } else {
          while (true) {
            int next = searchPos + 1;
            if (next > capacity) {
              start = -1;
              break;
            }
            // 0xFF 0xD8 (-1, -40) is the start-of-image marker.
            if (bArr[searchPos] == -1 && bArr[next] == -40) {
              start = searchPos;
              break;
            }
            searchPos = next;
          }
          // If no start-of-image is found, the full array is kept as copied.
          if (start == -1) {
            break;
          }
        }
        // The end is the buffer limit, which can be smaller than the capacity used for the copy.
        bArr = Arrays.copyOfRange(bArr, start, buffer.limit());
        break;
      }
    } else {
      ByteBuffer buffer = image.getPlanes()[0].getBuffer();
      bArr = new byte[buffer.capacity()];
      ((Buffer) buffer).rewind();
      buffer.get(bArr);
    }
    ExifData exif = packet.exif;
    Objects.requireNonNull(exif);
    Size size = packet.size;
    Rect rect = packet.cropRect;
    int rotation = packet.rotationDegrees;
    Matrix matrix = packet.transform;
    CaptureMetadata metadata = packet.captureMetadata;
    return new Packet(bArr, exif, 256, size, rect, rotation, matrix, metadata);
  }

  /**
   * Clears the parser's references before pooling, so pooled parsers hold no image data. The lock
   * guards the shared queue.
   */
  public final synchronized void release(HeaderParser parser) {
    parser.rawData = null;
    parser.header = null;
    ((Queue) this.value).offer(parser);
  }

  @Override
  public final Object createUpdateListener() {
    Context context = ((UpdateModule) ((InstanceProvider) this.value)).contextModule.context;
    // Follows the Dagger rule that a non-nullable @Provides method must not return null.
    if (context == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    int myUid = android.os.Process.myUid();
    int myPid = android.os.Process.myPid();
    TextJoiner.join("UID: [", myUid, "]  PID: [", myPid, "] ")
        .concat("AppUpdateListenerRegistry");
    new IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS");
    UpdateListenerRegistry registry = new UpdateListenerRegistry();
    new HashSet();
    context.getApplicationContext();
    return registry;
  }

  @Override
  public final void onComplete(Object obj) {
    Void result = (Void) obj;
  }

  @Override
  public final Object transform(Object obj) {
    Matrix matrix = (Matrix) this.value;
    RecognizedText recognizedText = (RecognizedText) obj;
    return new PlainCodec(
        recognizedText.text, recognizedText.bounds, recognizedText.corners, "", matrix);
  }

  @Override
  public final ClipData getClip2() {
    return ((ContentInfo) this.value).getClip();
  }

  @Override
  public final boolean swipeDismiss(View view) {
    if (((SwipeDismissBehavior) this.value).canSwipeDismissView(view)) {
      WeakHashMap weakHashMap = ViewRegistry.map;
      boolean z = ViewDirection.getLayoutDirection(view) == 1;
      int i = ((SwipeDismissBehavior) this.value).e;
      // With e 0, the view moves right in left-to-right layouts and left in right-to-left ones.
      // With e 1 it is the reverse, and any other value moves it right. The shift is always the
      // view's full width.
      int width = (i != 0 || !z) ? (i == 1 && !z) ? -view.getWidth() : view.getWidth() : -view.getWidth();
      view.offsetLeftAndRight(width);
      view.setAlpha(0.0f);
      CallbackAdapter adapter = (CallbackAdapter) ((SwipeDismissBehavior) this.value).b;
      // The dismiss callback runs only after the view has been moved off and made transparent.
      if (adapter != null) adapter.onDismiss(view);
      return true;
    }
    return false;
  }

  @Override
  public final ImageHandler getSelf() {
    return this;
  }

  @Override
  public final IndexedNode filterNode(IndexedNode indexedNode, Node node) {
    // An empty node is passed through unchanged. Otherwise it takes its priority from the given
    // node.
    return indexedNode.node.isEmpty()
        ? indexedNode
        : new IndexedNode(indexedNode.node.withPriority(node), indexedNode.index, indexedNode.indexed);
  }

  @Override
  public final Index getIndex() {
    return (Index) this.value;
  }

  /**
   * Menu providers are asked first, in order, and the first to handle the item wins. The toolbar
   * listener's action bar is tried next with id 0. Without a click listener the item is not
   * handled.
   */
  @Override
  public final boolean dispatchMenuItem(MenuModel menu, MenuItem item) {
    p_2 clickListener = ((ActionMenuView) this.value).A;
    if (clickListener != null) {
      CallbackAdapter adapter = (CallbackAdapter) clickListener;
      for (MenuProvider menuProvider :
          (CopyOnWriteArrayList<MenuProvider>) ((Toolbar) adapter.target).H.b) {
        if (menuProvider.onMenuItemSelected(item)) return true;
      }
      x3_2 listener = ((Toolbar) adapter.target).K;
      if (listener != null
          && ((ToolbarActionBar) ((MenuClickListener) listener).actionBar).windowCallback.onMenuItemSelected(0, item))
        return true;
    }
    return false;
  }

  @Override
  public final boolean isEnabled() {
    return false;
  }

  /**
   * Diffs the old children against the new ones. Type 1 marks children missing from the new
   * snapshot, 2 marks added ones and 4 marks changed ones, each indexed by priority. The new
   * snapshot is returned unchanged either way.
   */
  @Override
  public final IndexedNode applyChildChanges(
      IndexedNode oldSnap, IndexedNode newSnap, ChangeAccumulator accumulator) {
    Index index = (Index) this.value;
    // The new snapshot must already be ordered by this filter's index.
    Assertions.check(
        "Can't use IndexedNode that doesn't have filter's index", newSnap.index == index);
    Node newNode = newSnap.node;
    if (accumulator != null) {
      Iterator it = oldSnap.node.iterator();
      while (it.hasNext()) {
        NamedNode next = (NamedNode) it.next();
        if (!newNode.hasChild(next.name)) {
          PriorityIndex priorityIndex = PriorityIndex.INSTANCE;
          Node removedNode = next.node;
          ChildKey key = next.name;
          accumulator.track(new Change(1, new IndexedNode(removedNode, priorityIndex), key, null));
        }
      }
      // A leaf has no children to add or change, so only removals are reported.
      if (!newNode.isLeaf()) {
        Iterator it2 = ((Iterable<NamedNode>) newNode).iterator();
        while (it2.hasNext()) {
          NamedNode next2 = (NamedNode) it2.next();
          ChildKey childKey = next2.name;
          Node oldNode = oldSnap.node;
          boolean hasChild = oldNode.hasChild(childKey);
          Node childNode = next2.node;
          ChildKey key = next2.name;
          if (hasChild) {
            Node oldChild = oldNode.getImmediateChild(key);
            if (!oldChild.equals(childNode)) {
              PriorityIndex priorityIndex = PriorityIndex.INSTANCE;
              IndexedNode changedNode = new IndexedNode(childNode, priorityIndex);
              IndexedNode previousNode = new IndexedNode(oldChild, priorityIndex);
              accumulator.track(new Change(4, changedNode, key, previousNode));
            }
          } else {
            PriorityIndex priorityIndex = PriorityIndex.INSTANCE;
            accumulator.track(new Change(2, new IndexedNode(childNode, priorityIndex), key, null));
          }
        }
      }
    }
    return newSnap;
  }

  @Override
  public final void onData(byte[] data) {
    WebViewActivity webViewActivity = (WebViewActivity) this.value;
    SharedPreferences sharedPreferences =
        webViewActivity.getSharedPreferences("contador", 0);
    // The counter starts at 1 when nothing is stored yet.
    int contador = sharedPreferences.getInt("contador", 1);
    SharedPreferences.Editor edit = ((WebViewActivity) this.value).getPreferences(0).edit();

    // Each call stores the data under a key built from the current counter. "claves" holds only
    // the most recent data.
    edit.putString(Utils.appendInt("key", contador), Base64.encodeToString(data, 0));
    edit.apply();
    SharedPreferences sharedPreferences2 =
        ((WebViewActivity) this.value)
            .getSharedPreferences("keypair", 0);
    sharedPreferences2
        .edit()
        .putString("claves", Base64.encodeToString(data, 0))
        .apply();
    // The counter is advanced after both writes, so the next call uses a new key.
    sharedPreferences.edit().putInt("contador", contador + 1).apply();
    ((WebViewActivity) this.value).keyProgressDialog.dismiss();
    ((WebViewActivity) this.value).showStep2Form();
  }

  @Override
  public final void onFailure(DismissListener dismissListener) {}

  @Override
  public final DocumentSource createSource(String str) {
    byte[] data = (byte[]) this.value;
    ByteArraySource source = new ByteArraySource(data);
    RandomAccessReader reader = new RandomAccessReader(source);
    return new DocumentSource(reader);
  }

  @Override
  public final void onError(Exception exc) {
    exc.printStackTrace();
  }

  @Override
  public final void onPrepareMenu(MenuModel menu) {
    FrameRequest frameRequest = (FrameRequest) ((ActionMenuView) this.value).v;
    if (frameRequest != null) frameRequest.onPrepareMenu(menu);
  }

  @Override
  public final ModelLoader createLoader(ScaleAnimationListener scaleAnimationListener) {
    // Type 13 loads from assets. Every other type reads from Resources.
    switch (type) {
      case 13:
        AssetManager assetManager = (AssetManager) this.value;
        return new AssetLoader(assetManager, this);
      default:
        Resources resources = (Resources) this.value;
        return new ResourceLoader(resources, UnitLoader.INSTANCE);
    }
  }

  @Override
  public final int getFlags2() {
    return ((ContentInfo) this.value).getFlags();
  }

  @Override
  public final ContentInfo getContentInfo() {
    return (ContentInfo) this.value;
  }

  @Override
  public final int getSource2() {
    return ((ContentInfo) this.value).getSource();
  }

  @Override
  public final void subscribe(
      DismissListener dismissListener, Query query, Outcome outcome, Outcome outcome2) {
    ((EventQueue) this.value).post(new ListenerTask(this, dismissListener, outcome2));
  }

  @Override
  public final String toString() {
    Object obj = this.value;
    // Only types 11 and 25 describe their value. All others fall back to the default object
    // string.
    switch (type) {
      case 11:
        return "ContentInfoCompat{" + ((ContentInfo) obj) + "}";
      case 25:
        return ((Field) obj).toString();
      default:
        return super.toString();
    }
  }

  @Override
  public final void removeFromList(Throwable th) {
    ((CaptureSession) this.value).finish();
    CaptureSession session = (CaptureSession) this.value;
    v_2 repository = session.repository;
    for (CaptureSession other : (ArrayList<CaptureSession>) (ArrayList) repository.o()) {
      if (other == session) break;
      other.finish();
    }
    synchronized (repository.b) {
      ((Set) repository.e).remove(session);
    }
  }

  @Override
  public final int getSize(Object obj) {
    return ((FontInfo) obj).size;
  }

  @Override
  public final com.bumptech.glide.load.data.AssetPathFetcher buildFetcher(AssetManager manager, String path) {
    return new com.bumptech.glide.load.data.AssetPathFetcher(manager, path, 0);
  }

  @Override
  public final boolean isCached(Object obj) {
    return ((FontInfo) obj).cached;
  }

  @Override
  public final IndexedNode updateChild(
      IndexedNode indexedNode,
      ChildKey key,
      Node newChild,
      Path path,
      ChildSource source,
      ChangeAccumulator accumulator) {
    Index index = (Index) this.value;
    Assertions.check("The index must match the filter", indexedNode.index == index);
    Node oldNode = indexedNode.node;
    Node oldChild = oldNode.getImmediateChild(key);
    // Nothing changes when the value at path and the emptiness both match, so the same instance is
    // returned.
    if (oldChild.getChild(path).equals(newChild.getChild(path))
        && oldChild.isEmpty() == newChild.isEmpty()) return indexedNode;
    if (accumulator != null) {
      PriorityIndex priorityIndex = PriorityIndex.INSTANCE;
      if (newChild.isEmpty()) {
        if (oldNode.hasChild(key)) {
          accumulator.track(new Change(1, new IndexedNode(oldChild, priorityIndex), key, null));
        } else {
          // Removing a child that is not there is only valid on a leaf.
          Assertions.check(
              "A child remove without an old child only makes sense on a leaf node",
              oldNode.isLeaf());
        }
      } else if (oldChild.isEmpty()) {
        accumulator.track(new Change(2, new IndexedNode(newChild, priorityIndex), key, null));
      } else {
        IndexedNode changedNode = new IndexedNode(newChild, priorityIndex);
        IndexedNode previousNode = new IndexedNode(oldChild, priorityIndex);
        accumulator.track(new Change(4, changedNode, key, previousNode));
      }
    }
    // A leaf ignores child removals and is returned as it is.
    return oldNode.isLeaf() && newChild.isEmpty() ? indexedNode : indexedNode.updateChild(key, newChild);
  }

  /**
   * Routes by image format: 35 (YUV) is encoded, 256 (JPEG) is copied, and anything else fails.
   * The image is closed exactly once, after the result is built on success and before rethrowing
   * on any failure.
   */
  public final Object processImage(Object obj) {
    try {
      PacketInput input = (PacketInput) obj;
      Object result;
      Packet packet;
      int format;
      try {
        packet = input.packet;
        format = packet.format;
      } catch (Throwable th) {
        ((CameraImage) input.packet.data).close();
        throw th;
      }
      Object image = packet.data;
      try {
        if (format != 35) {
          if (format != 256) {
            throw new IllegalArgumentException("Unexpected format: " + format);
          }
          result = copyJpeg(input);
        } else {
          result = convertYuvToJpeg(input);
        }
      } catch (Throwable th) {
        ((CameraImage) input.packet.data).close();
        throw th;
      }
      ((CameraImage) image).close();
      return result;
    } catch (Throwable th) {
      // Rethrows the original throwable unchanged, whether checked or not.
      throw sneakyThrow(th);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
