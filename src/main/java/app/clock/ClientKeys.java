/*
 * Holds two shared CameraController constants, built from 4 and 5.
 */
package app.clock;

import camera.CameraController;

public abstract class ClientKeys
{
	public static final CameraController SHORT_CODE = new CameraController( 4 );
	public static final CameraController LONG_CODE  = new CameraController( 5 );
}
