/*
 * Runs option fetches for a list of modes one after another. Each successful callback advances a
 * shared index and asks the controller to fetch the next mode, passing itself again as the
 * callback, so at most one fetch from this chain is pending at a time. The same fetchedOptions
 * list is handed to every fetch. The listener hears 0 after the last mode succeeds, or -9999 on
 * the first failure, after which no further fetch is started.
 */
package app.camera.control;

import com.melsatra.insta360.basecamera.camera.BaseCameraController;
import com.melsatra.onecamera.MultiPhotoOptions;

import java.util.List;

/**
 * Fetches the options for each mode in turn and reports the overall result
 * once every mode has been fetched or the first fetch fails.
 */
public class FetchOptionsChain implements BaseCameraController.OptionsFetchCallback {
    public final BaseCameraController controller;
    /**
     * One-element array so the index is advanced in place; it holds the position in modes of the
     * fetch that just completed.
     */
    public final int[] currentIndex;
    public final int[] modes;
    public final List fetchedOptions;
    public final BaseCameraController.IFetchOptionsListener fetchOptionsListener;

    public FetchOptionsChain(BaseCameraController controller, int[] currentIndex, int[] modes, List fetchedOptions, BaseCameraController.IFetchOptionsListener fetchOptionsListener) {
        this.controller = controller;
        this.currentIndex = currentIndex;
        this.modes = modes;
        this.fetchedOptions = fetchedOptions;
        this.fetchOptionsListener = fetchOptionsListener;
    }

    @Override
    public void onOptionsFetched(int errorCode, MultiPhotoOptions options) {
        if (errorCode == 0) {
            // Example: with three modes and index 2 after the third success, nextIndex becomes 3,
            // which is not below 3, so the listener gets 0.
            int nextIndex = this.currentIndex[0] + 1;
            this.currentIndex[0] = nextIndex;
            if (nextIndex < this.modes.length) {
                // The controller's multiVideoMode is read at each step, not fixed when the chain
                // began.
                this.controller.fetchOptions(this.modes[nextIndex], this.controller.multiVideoMode, this.fetchedOptions, this);
            } else {
                BaseCameraController.IFetchOptionsListener listener = this.fetchOptionsListener;
                if (listener != null) {
                    listener.onFetchOptionsResult(0);
                }
            }
        } else {
            BaseCameraController.IFetchOptionsListener listener = this.fetchOptionsListener;
            if (listener != null) {
                listener.onFetchOptionsResult(-9999);
            }
        }
    }
}
