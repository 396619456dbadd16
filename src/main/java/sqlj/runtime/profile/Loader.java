package sqlj.runtime.profile;

/**
 * Loads the classes and resources of the code that owns a set of profiles;
 * translated code hands one to its context class to find its profiles.
 */
public interface Loader
{
}
