// Stand-in for the iFlytek MSC speech SDK (not served by any registry): an error handed to onCompleted.
package com.iflytek.cloud;

public class SpeechError extends Exception {

    public SpeechError(String description) {
        super(description);
    }

    public String getErrorDescription() {
        return getMessage();
    }
}
