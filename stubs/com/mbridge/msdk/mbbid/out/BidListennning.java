// Stand-in for the Mintegral SDK's bid listener; not served here.
package com.mbridge.msdk.mbbid.out;

public interface BidListennning {
    void onSuccessed(BidResponsed response);

    void onFailed(String reason);
}
