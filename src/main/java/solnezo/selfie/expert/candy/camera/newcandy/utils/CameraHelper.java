package solnezo.selfie.expert.candy.camera.newcandy.utils;

import android.app.Activity;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.view.Surface;

/**
 * Opens cameras and reports what cameras the device has and how their images are turned.
 */
public class CameraHelper {

    /**
     * The activity is not kept; each method that needs one takes it as an argument.
     */
    public CameraHelper(final Activity activity) {
    }

    /** Returns how many cameras the device has. */
    public int getNumberOfCameras() {
        return Camera.getNumberOfCameras();
    }

    /** Opens the camera with the given id. */
    public Camera openCamera(final int id) {
        return Camera.open(id);
    }

    /** Returns true if the device has a camera facing the user. */
    public boolean hasFrontCamera() {
        return hasCamera(CameraInfo.CAMERA_FACING_FRONT);
    }

    /** Returns true if the device has a camera facing away from the user. */
    public boolean hasBackCamera() {
        return hasCamera(CameraInfo.CAMERA_FACING_BACK);
    }

    private boolean hasCamera(final int facing) {
        // One CameraInfo is reused for every id, since getCameraInfo overwrites its fields.
        CameraInfo info = new CameraInfo();
        // Stops at the first camera with a matching facing. With no cameras the loop never runs
        // and the result is false.
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) {
                return true;
            }
        }
        return false;
    }

    /** Copies the facing and orientation of the given camera into cameraInfo. */
    public void getCameraInfo(final int cameraId, final CameraInfo2 cameraInfo) {
        CameraInfo info = new CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        cameraInfo.facing = info.facing;
        cameraInfo.orientation = info.orientation;
    }

    /**
     * Returns the degrees the camera's preview must be turned to look upright on the activity's
     * display. The result for a front camera is mirrored.
     */
    public int getCameraDisplayOrientation(final Activity activity, final int cameraId) {
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        // A rotation outside these four constants leaves degrees at 0.
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        int result;
        CameraInfo2 info = new CameraInfo2();
        getCameraInfo(cameraId, info);
        // A front camera mirrors, so the sum is negated. For example, orientation 270 at display 0
        // gives 270, then (360-270)%360=90.
        if (info.facing == CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;
        } else {
            // Adding 360 keeps the value non-negative before the modulo, because Java's % keeps
            // the dividend's sign. For example, orientation 90 at display 270 gives
            // (90-270+360)%360=180.
            result = (info.orientation - degrees + 360) % 360;
        }
        return result;
    }

    /**
     * The facing and orientation of a camera.
     */
    public static class CameraInfo2 {
        public int facing;
        public int orientation;
    }
}
