package com.gensee.fastsdk.core;

/** Stand-in for Gensee's GSFastConfig: options of the live screen. */
public class GSFastConfig {
    boolean publish, hardEncode, showDoc, showChat, showQa, showPIP, showHand, showRateSwitch, showNetSwitch, showDanmuBtn;
    int publishScreenMode, watchScreenMode, pubQuality, skinType;

    public void setPublish(boolean v) { publish = v; }
    public void setPublishScreenMode(int v) { publishScreenMode = v; }
    public void setWatchScreenMode(int v) { watchScreenMode = v; }
    public void setHardEncode(boolean v) { hardEncode = v; }
    public void setPubQuality(int v) { pubQuality = v; }
    public void setShowDoc(boolean v) { showDoc = v; }
    public void setShowChat(boolean v) { showChat = v; }
    public void setShowQa(boolean v) { showQa = v; }
    public void setShowPIP(boolean v) { showPIP = v; }
    public void setShowHand(boolean v) { showHand = v; }
    public void setShowRateSwitch(boolean v) { showRateSwitch = v; }
    public void setShownetSwitch(boolean v) { showNetSwitch = v; }
    public void setShowDanmuBtn(boolean v) { showDanmuBtn = v; }
    public void setSkinType(int v) { skinType = v; }
}
