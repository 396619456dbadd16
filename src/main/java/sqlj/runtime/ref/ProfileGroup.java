package sqlj.runtime.ref;

import java.sql.SQLException;
import java.util.Hashtable;

import sqlj.runtime.profile.Loader;
import sqlj.runtime.profile.Profile;

/**
 * The profiles of one connection context class, each registered once under
 * the key that <code>getProfileKey</code> returns.
 */
public class ProfileGroup
{
   private final Hashtable m_profiles = new Hashtable();

   public synchronized Object getProfileKey(Loader loader, String resourcePrefix)
      throws SQLException
   {
      if (resourcePrefix == null)
         throw new SQLException("no profile name given");
      // A profile is built only the first time its prefix is seen. Later calls reuse it and return
      // the same key.
      if (m_profiles.get(resourcePrefix) == null)
         m_profiles.put(resourcePrefix, new Profile(loader, resourcePrefix));
      // The key is the prefix string itself, so getProfile must be given that same string.
      return resourcePrefix;
   }

   public Profile getProfile(Object profileKey)
   {
      return (Profile) m_profiles.get(profileKey);
   }
}
