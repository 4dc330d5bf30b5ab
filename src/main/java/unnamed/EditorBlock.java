package unnamed;

import java.util.List;

/**
 * One block (line) of the rich topic editor: a text block with its type ("block_normal_text",
 * "block_headline", "block_quote"), text and inline styles, or a media block whose type and
 * content come from its EditorBlockVm.
 */
public class EditorBlock {
    private String type;
    private String text;
    private EditorBlockVm data;
    private List<InlineStyleEntity> inlineStyles;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public EditorBlockVm getData() {
        return data;
    }

    public void setData(EditorBlockVm data) {
        this.data = data;
    }

    public List<InlineStyleEntity> getInlineStyles() {
        return inlineStyles;
    }

    public void setInlineStyles(List<InlineStyleEntity> inlineStyles) {
        this.inlineStyles = inlineStyles;
    }

    /**
     * A style (bold, italic, ...) over part of a text block: offset and length count characters
     * from the start of the block.
     */
    public static class InlineStyleEntity {
        private String type;
        private int offset;
        private int length;
        private Object extra;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getOffset() {
            return offset;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public int getLength() {
            return length;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public Object getExtra() {
            return extra;
        }

        public void setExtra(Object extra) {
            this.extra = extra;
        }
    }
}
