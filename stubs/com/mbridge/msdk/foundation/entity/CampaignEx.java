// Stand-in for the Mintegral SDK's campaign with its video; not served here.
package com.mbridge.msdk.foundation.entity;

import com.mbridge.msdk.out.Campaign;

public class CampaignEx extends Campaign {
    public String videoUrlEncode;

    public CampaignEx(String unitId) {
        super(unitId);
    }
}
