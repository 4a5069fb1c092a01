/*
 * Callback through which the polling loop hands each successful notice response to its owner.
 */
package com.quavelor.mddwwj.home.notify;

interface GameNoticeHandler {

    void handlGameNotice(NoticeResp body);
}
