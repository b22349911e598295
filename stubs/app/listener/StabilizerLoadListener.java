// Stand-in for the camera SDK's StabilizerLoadListener: progress of loading a stabilizer's gyro data.
package app.listener;

public interface StabilizerLoadListener {
    void onProgress(int progress, int total);
}
