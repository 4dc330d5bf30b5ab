package unnamed;

/**
 * The view model a ProfileTextBinding holds; its callers use it only as a type.
 */
public interface ProfileViewModel {
}
