package camera.image;

/** The key under which a handler set keeps its completion delegate. */
public interface AppConfig {
}
