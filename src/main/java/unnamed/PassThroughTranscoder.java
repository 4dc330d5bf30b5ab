package unnamed;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

/**
 * Transcodes a resource into its own class by returning it: Glide's {@link UnitTranscoder}.
 */
public class PassThroughTranscoder<Z> extends UnitTranscoder<Z> {
}
