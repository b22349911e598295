// Stand-in for the Kuaishou open SDK's PostShareMediaInfo: the local files to post.
package com.kwai.opensdk.sdk.model.postshare;

import java.util.ArrayList;

public class PostShareMediaInfo {
    public ArrayList<String> mMultiMediaAssets;
}
