/*
 * Integer codes that tag the two kinds of custom chat attachment.
 */
package com.project.yaonight.nim.session;

public interface CustomAttachmentType {
    int Guess = 1; //猜拳
    int SnapChat = 2; // 阅后即焚
}
