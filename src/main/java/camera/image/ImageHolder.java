package camera.image;

import app.callback.CompletionResult;

/**
 * Carries one completion delegate; ImageHandler collects these into its map.
 */
public final class ImageHolder {
  public final CompletionResult delegate;

  public ImageHolder(CompletionResult delegate) {
    this.delegate = delegate;
  }
}
