// Stand-in for the NetEase NIM SDK class ImageAttachment (not served): in-memory, written from this app's callers.
package com.netease.nimlib.sdk.msg.attachment;

public class ImageAttachment extends FileAttachment {
}
