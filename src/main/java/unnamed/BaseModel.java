package unnamed;

/**
 * Base of the models (repositories) that the view models are given.
 */
public class BaseModel {
}
