/*
 * Pairs a name with a render-source Asset, loading the asset from the name when none is supplied,
 * and places entries into arrays according to a layout mode. The constructor calls loadAsset only
 * for a null asset; loadAsset picks a video or image asset by path and parses it before returning.
 * placeAsset resolves the mode to a ResourceType and, by its ordinal, fills a 2x2 slot chosen by
 * the info string, fills the slot at index, or replaces the whole array with the new entry.
 * growArray lengthens the array only when the target slot is past its end.
 */
package app.media.image;

import app.media.asset.MediaUtils;
import app.media.asset.ResourceType;

import com.melsatra.graphicpath.render.source.Asset;

import java.util.Arrays;

public class AssetEntry {

    public String name;
    public Asset asset;

    public AssetEntry(String name, Asset asset) {
        this.name = name;
        this.asset = asset;
        if (asset == null) {
            // The name doubles as the file path, so an entry built without an asset needs a
            // loadable path.
            this.asset = loadAsset(name);
        }
    }

    public final Asset loadAsset(String path) {
        Asset asset = MediaUtils.isVideoFile(path) ? MediaUtils.createVideoAsset(path) : MediaUtils.createImageAsset(path);
        asset.parse(1);
        return asset;
    }

    public static AssetEntry[] placeAsset(int layoutMode, AssetEntry[] assets, AssetEntry newAsset, String info, int index) {
        ResourceType type = ResourceType.fromValue(layoutMode);
        if (type == null) {
            // An unrecognised mode uses the same index placement as the index-based ordinals
            // below.
            AssetEntry[] assetsNew = growArray(assets, index);
            if (index < assetsNew.length) {
                assetsNew[index] = newAsset;
            }
            return assetsNew;
        }
        switch (type.ordinal()) {
            case 0:
            case 1:
            case 2:
            case 6:
            case 8:
            case 9:
            case 11:
            case 15:
            case 16:
            case 17:
            case 18:
                // the two-digit info string selects the slot in a 2x2 grid
                switch (info) {
                    // Slots map as "00"→0, "10"→1, "01"→2, "11"→3, so the first digit adds 1 and
                    // the second adds 2.
                    case "11": {
                        AssetEntry[] assetsNew = growArray(assets, 3);
                        assetsNew[3] = newAsset;
                        return assetsNew;
                    }
                    case "10": {
                        AssetEntry[] assetsNew = growArray(assets, 1);
                        assetsNew[1] = newAsset;
                        return assetsNew;
                    }
                    case "01": {
                        AssetEntry[] assetsNew = growArray(assets, 2);
                        assetsNew[2] = newAsset;
                        return assetsNew;
                    }
                    case "00": {
                        AssetEntry[] assetsNew = growArray(assets, 0);
                        assetsNew[0] = newAsset;
                        return assetsNew;
                    }
                }
                // Any other info string leaves the array untouched and drops newAsset.
                return assets;
            case 4:
            case 5:
            case 7:
            case 10:
            case 12:
            case 13:
                // Example: with two entries and index 4, the array is copied to length 5, slots 2
                // and 3 stay null and slot 4 takes newAsset.
                AssetEntry[] assetsNew = growArray(assets, index);
                if (index < assetsNew.length) {
                    assetsNew[index] = newAsset;
                }
                return assetsNew;
            default:
                // Any other ordinal discards the existing entries.
                return new AssetEntry[]{newAsset};
        }
    }

    /**
     * When the array is already long enough the same instance is returned, so writes into the
     * result also change the caller's array; otherwise Arrays.copyOf pads the new slots with null.
     */
    public static AssetEntry[] growArray(AssetEntry[] assets, int index) {
        return assets.length >= index + 1 ? assets : Arrays.copyOf(assets, index + 1);
    }
}
