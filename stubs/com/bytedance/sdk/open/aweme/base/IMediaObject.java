// Stand-in for the Douyin open SDK's media object type: what a share carries.
package com.bytedance.sdk.open.aweme.base;

public interface IMediaObject {
}
