package com.garvivan.forum.view.richeditor;

import android.app.Activity;

import unnamed.RichTextParser;

/**
 * Block work on a RichTextView: reading its blocks back (RichTextParser's parseEntities) and
 * deleting the block the user selected.
 */
public class RichUtils extends RichTextParser {

    public RichUtils(Activity context, RichTextView richTextView) {
        super(context, richTextView);
    }

    public void deleteSelectedBlock() {
        richTextView.deleteBlock();
    }
}
