// Stand-in for Rong IM lib: the body of a message.
package io.rong.imlib.model;

public abstract class MessageContent {
}
