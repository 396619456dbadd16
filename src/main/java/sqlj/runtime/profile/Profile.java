package sqlj.runtime.profile;

/**
 * A profile: the SQL of a translation unit, known by its resource name and
 * the loader of the code that uses it.
 */
public class Profile
{
   final Loader m_loader;
   final String m_name;

   /**
    * Neither argument is checked; both are kept as given.
    */
   public Profile(Loader loader, String name)
   {
      m_loader = loader;
      m_name = name;
   }
}
