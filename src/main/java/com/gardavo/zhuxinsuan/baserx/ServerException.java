/*
 * Error that carries the server msg text, which RxSubscriber shows unchanged.
 */
package com.gardavo.zhuxinsuan.baserx;

public class ServerException extends Exception  {
    public ServerException(String message) {
        super(message);
    }

}
