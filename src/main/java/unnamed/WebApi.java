package unnamed;

/**
 * Model of the plain web page screen (WebChromeWebVM). The page loads its content itself, so the
 * model makes no server calls.
 */
public class WebApi extends BaseModel {
}
