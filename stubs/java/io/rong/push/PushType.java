// Stand-in for Rong push: the channel a notification came through.
package io.rong.push;

public enum PushType {
    RONG
}
