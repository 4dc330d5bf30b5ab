/*
 * One piece of post text being edited, tagged with a content type. Plain pieces use the first two
 * constructors, while the span constructor turns a clickable span into a game, friend or
 * discussion piece and sets the matching id field.
 */
package com.garvivan.forum.entity.topic;

import android.text.style.ClickableSpan;

import unnamed.ClickableLinkSpan;
import unnamed.ContentType;
import unnamed.DiscussionSpan;
import unnamed.GameSpan;

public class TopicPostEditBean {
    public ContentType labelEnum;
    public String value;
    public String gameId;
    public String userId;
    public String discussionId;

    public TopicPostEditBean(ContentType labelEnum, String value) {
        this.labelEnum = labelEnum;
        this.value = value;
    }

    public TopicPostEditBean(ContentType labelEnum) {
        this.labelEnum = labelEnum;
    }

    /**
     * A span of any other type leaves every field null, including labelEnum.
     */
    public TopicPostEditBean(ClickableSpan span) {
        if (span instanceof GameSpan) {
            labelEnum = ContentType.GAME;
            value = ((GameSpan) span).getText();
            gameId = ((GameSpan) span).getGameId();
        } else if (span instanceof ClickableLinkSpan) {
            labelEnum = ContentType.FRIEND;
            value = ((ClickableLinkSpan) span).getText();
            // The URL of the link span is stored as the friend's user id.
            userId = ((ClickableLinkSpan) span).getUrl();
        } else if (span instanceof DiscussionSpan) {
            labelEnum = ContentType.DISCUSSION;
            value = ((DiscussionSpan) span).getText();
            // The discussion id comes from the getUserId method of DiscussionSpan.
            discussionId = ((DiscussionSpan) span).getUserId();
        }
    }
}
