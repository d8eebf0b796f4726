// Stand-in for the ZL voice-talk RTC SDK's configuration (the app sets nothing on it).
package com.zlvoicetalksdk.zairtc;

public class ZlVoiceRTCConfigure {
}
