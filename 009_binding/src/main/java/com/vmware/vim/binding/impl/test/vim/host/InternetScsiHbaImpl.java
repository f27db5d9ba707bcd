/*
 * Holds the data of one iSCSI host bus adapter as a plain serializable value. The outer class adds
 * adapter-wide settings to the fields its base class takes (key, device, bus and so on). Nested
 * static classes carry the grouped sections: discovery, authentication, digest and IP
 * capability/property pairs, advanced option values, and send or static target entries. Every type
 * stores what its constructor or setters receive and hands it back unchanged, with no validation,
 * copying or cross-field check, so a caller may use the full constructor or the no-argument
 * constructor followed by setters in any order. Each toString builds a multi-line field dump and
 * chains to the base class's text, printing nested objects only as class name and hex hash code
 * and masking CHAP secrets.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.test.vim.option.OptionValueImpl;
import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.InternetScsiHba;
import com.vmware.vim.binding.test.vim.option.OptionDef;

/**
 * Adapter record that extends the base adapter's seven fields with iSCSI-specific state. The
 * Capabilities and Properties fields come in pairs by name, but nothing in this class links a
 * capability flag to its matching property, so setting a property never consults the capability
 * object.
 */
public class InternetScsiHbaImpl extends HostBusAdapterImpl
                                 implements InternetScsiHba {
   /**
    * Fixed serial version, so serialized instances stay readable after recompiling as long as the
    * field layout stays compatible; each nested class declares the same value for itself.
    */
   private static final long serialVersionUID = 1L;
   /**
    * Primitive, so it reads false until set and, unlike the boxed fields below, cannot express
    * that no value was given.
    */
   private boolean isSoftwareBased;

   /**
    * Held by reference; the no-argument constructor leaves it null, and toString then prints the
    * word null for it instead of a class name and hash.
    */
   private DiscoveryCapabilities discoveryCapabilities;

   /**
    * Same handling as the capabilities field: any DiscoveryProperties implementation may be
    * stored, not only the nested DiscoveryPropertiesImpl.
    */
   private DiscoveryProperties discoveryProperties;

   private AuthenticationCapabilities authenticationCapabilities;

   /**
    * Adapter-level CHAP settings; each send or static target carries its own separate
    * AuthenticationProperties, and changing one never touches the others.
    */
   private AuthenticationProperties authenticationProperties;

   private DigestCapabilities digestCapabilities;

   private DigestProperties digestProperties;

   private IPCapabilities ipCapabilities;

   private IPProperties ipProperties;

   /**
    * Stored as the caller's array, not a copy, so later edits to that array show through this
    * object's getter.
    */
   private OptionDef [] supportedAdvancedOptions;

   /**
    * Entries are ParamValue objects, each a key/value option with an extra nullable inherited
    * flag; null and an empty array are both accepted and stay distinct.
    */
   private ParamValue [] advancedOptions;

   /**
    * Free text; no format or length check is made on the name or the alias.
    */
   private String iScsiName;

   private String iScsiAlias;

   /**
    * Held as given; a null array and an empty array are both kept as they are, so readers must
    * test for null before iterating.
    */
   private SendTarget [] configuredSendTarget;

   private StaticTarget [] configuredStaticTarget;

   /**
    * Boxed so null can mean no value was given; callers that unbox it to int must check for null
    * first or get a NullPointerException.
    */
   private Integer maxSpeedMb;

   /**
    * Independent of maxSpeedMb: a current speed of 1000 with a maximum of 100 is stored without
    * complaint.
    */
   private Integer currentSpeedMb;

   /**
    * Leaves every field at its Java default, null for references and false for isSoftwareBased, so
    * the object can be filled in afterwards through setters in any order.
    */
   public InternetScsiHbaImpl() {
      super();
   }

   /**
    * Passes the first seven arguments to the base class and assigns the rest one to one; reference
    * arguments may be null and nothing is checked. Argument order must match exactly, because
    * swapping two same-typed arguments such as iScsiName and iScsiAlias compiles and silently
    * stores them crosswise.
    */
   public InternetScsiHbaImpl(String key, String device, int bus, String status, String model, String driver, String pci, boolean isSoftwareBased, DiscoveryCapabilities discoveryCapabilities, DiscoveryProperties discoveryProperties, AuthenticationCapabilities authenticationCapabilities, AuthenticationProperties authenticationProperties, DigestCapabilities digestCapabilities, DigestProperties digestProperties, IPCapabilities ipCapabilities, IPProperties ipProperties, OptionDef [] supportedAdvancedOptions, ParamValue [] advancedOptions, String iScsiName, String iScsiAlias, SendTarget [] configuredSendTarget, StaticTarget [] configuredStaticTarget, Integer maxSpeedMb, Integer currentSpeedMb) {
      // Java requires this call first, so the shared adapter fields are set by the base class
      // before any iSCSI field below.
      super(key, device, bus, status, model, driver, pci);
      this.isSoftwareBased = isSoftwareBased;
      this.discoveryCapabilities = discoveryCapabilities;
      this.discoveryProperties = discoveryProperties;
      this.authenticationCapabilities = authenticationCapabilities;
      this.authenticationProperties = authenticationProperties;
      this.digestCapabilities = digestCapabilities;
      this.digestProperties = digestProperties;
      this.ipCapabilities = ipCapabilities;
      this.ipProperties = ipProperties;
      // Array references are kept as passed, including null or empty arrays.
      this.supportedAdvancedOptions = supportedAdvancedOptions;
      this.advancedOptions = advancedOptions;
      this.iScsiName = iScsiName;
      this.iScsiAlias = iScsiAlias;
      this.configuredSendTarget = configuredSendTarget;
      this.configuredStaticTarget = configuredStaticTarget;
      this.maxSpeedMb = maxSpeedMb;
      this.currentSpeedMb = currentSpeedMb;
   }

   /**
    * Option value that reuses the key and value storage of OptionValueImpl and adds a three-state
    * inherited flag: true, false, or null when not given.
    */
   public static class ParamValueImpl extends OptionValueImpl implements ParamValue {
      private static final long serialVersionUID = 1L;
      private Boolean isInherited;

      public ParamValueImpl() {
         super();
      }

      /**
       * Key and value go to the base class; isInherited stays null if the caller passes null.
       */
      public ParamValueImpl(String key, Object value, Boolean isInherited) {
         super(key, value);
         this.isInherited = isInherited;
      }

      /**
       * isIsInherited and getIsInherited return the same field, so both accessor styles see one
       * value; neither unboxes, so an unset flag comes back as null.
       */
      public Boolean isIsInherited() {
         return this.isInherited;
      }

      public Boolean getIsInherited() {
         return this.isInherited;
      }

      /**
       * Accepts null, which returns the flag to its unset state.
       */
      public void setIsInherited(Boolean isInherited) {
         this.isInherited = isInherited;
      }

      /**
       * Writes this class's own flag first, then the base class's text after 'inherited from'; for
       * isInherited true the output starts with the class name line, then 'isInherited = true',
       * then the option's own dump.
       */
      public String toString() {
         // The argument is only an initial capacity; StringBuilder grows when the text is longer,
         // so the number affects allocation and not the output.
         final StringBuilder objString = new StringBuilder(40);
         // The heading is a string literal, so it must be edited by hand if the class is renamed
         // or moved, and a subclass would still print this name unless it overrides the method.
         objString.append("com.vmware.vim.binding.impl.test.vim.host.InternetScsiHbaImpl.ParamValueImpl")
                  .append(":\n")
                  .append("isInherited = ").append(this.isInherited)
                  .append("\ninherited from ").append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Four primitive flags, one per discovery method; being primitive they are never null and
    * default to false, so an object built with the no-argument constructor reports every method as
    * not settable.
    */
   public static class DiscoveryCapabilitiesImpl extends DynamicDataImpl implements DiscoveryCapabilities {
      private static final long serialVersionUID = 1L;
      private boolean iSnsDiscoverySettable;
      private boolean slpDiscoverySettable;
      private boolean staticTargetDiscoverySettable;
      private boolean sendTargetsDiscoverySettable;

      public DiscoveryCapabilitiesImpl() {
         super();
      }

      /**
       * Does not call super explicitly; Java still runs DynamicDataImpl's no-argument constructor
       * before these assignments.
       */
      public DiscoveryCapabilitiesImpl(boolean iSnsDiscoverySettable, boolean slpDiscoverySettable, boolean staticTargetDiscoverySettable, boolean sendTargetsDiscoverySettable) {
         this.iSnsDiscoverySettable = iSnsDiscoverySettable;
         this.slpDiscoverySettable = slpDiscoverySettable;
         this.staticTargetDiscoverySettable = staticTargetDiscoverySettable;
         this.sendTargetsDiscoverySettable = sendTargetsDiscoverySettable;
      }

      public boolean isISnsDiscoverySettable() {
         return this.iSnsDiscoverySettable;
      }

      public void setISnsDiscoverySettable(boolean iSnsDiscoverySettable) {
         this.iSnsDiscoverySettable = iSnsDiscoverySettable;
      }

      public boolean isSlpDiscoverySettable() {
         return this.slpDiscoverySettable;
      }

      public void setSlpDiscoverySettable(boolean slpDiscoverySettable) {
         this.slpDiscoverySettable = slpDiscoverySettable;
      }

      public boolean isStaticTargetDiscoverySettable() {
         return this.staticTargetDiscoverySettable;
      }

      public void setStaticTargetDiscoverySettable(boolean staticTargetDiscoverySettable) {
         this.staticTargetDiscoverySettable = staticTargetDiscoverySettable;
      }

      public boolean isSendTargetsDiscoverySettable() {
         return this.sendTargetsDiscoverySettable;
      }

      public void setSendTargetsDiscoverySettable(boolean sendTargetsDiscoverySettable) {
         this.sendTargetsDiscoverySettable = sendTargetsDiscoverySettable;
      }

      /**
       * Each flag is printed as 'name = true' or 'name = false' with ',\n' between fields; the
       * last field has no comma and is followed by the base class's text.
       */
      public String toString() {
         final StringBuilder objString = new StringBuilder(160);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.InternetScsiHbaImpl.DiscoveryCapabilitiesImpl")
                  .append(":\n")
                  .append("iSnsDiscoverySettable = ").append(this.iSnsDiscoverySettable)
                  .append(",\n")
                  .append("slpDiscoverySettable = ").append(this.slpDiscoverySettable)
                  .append(",\n")
                  .append("staticTargetDiscoverySettable = ").append(this.staticTargetDiscoverySettable)
                  .append(",\n")
                  .append("sendTargetsDiscoverySettable = ").append(this.sendTargetsDiscoverySettable)
                  .append("\ninherited from ").append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Current discovery settings: iSNS and SLP each have an enabled flag plus a method string and a
    * host string, while static and send-targets discovery have only an enabled flag. Nothing
    * checks that a host is set when its method is enabled.
    */
   public static class DiscoveryPropertiesImpl extends DynamicDataImpl implements DiscoveryProperties {
      private static final long serialVersionUID = 1L;
      private boolean iSnsDiscoveryEnabled;
      /**
       * Method strings are stored as given; no list of allowed values is enforced here.
       */
      private String iSnsDiscoveryMethod;
      private String iSnsHost;
      private boolean slpDiscoveryEnabled;
      private String slpDiscoveryMethod;
      private String slpHost;
      private boolean staticTargetDiscoveryEnabled;
      private boolean sendTargetsDiscoveryEnabled;

      public DiscoveryPropertiesImpl() {
         super();
      }

      /**
       * Booleans and strings are interleaved; the four String parameters cannot be told apart by
       * type, so passing method and host in swapped order compiles and stores them crosswise.
       */
      public DiscoveryPropertiesImpl(boolean iSnsDiscoveryEnabled, String iSnsDiscoveryMethod, String iSnsHost, boolean slpDiscoveryEnabled, String slpDiscoveryMethod, String slpHost, boolean staticTargetDiscoveryEnabled, boolean sendTargetsDiscoveryEnabled) {
         this.iSnsDiscoveryEnabled = iSnsDiscoveryEnabled;
         this.iSnsDiscoveryMethod = iSnsDiscoveryMethod;
         this.iSnsHost = iSnsHost;
         this.slpDiscoveryEnabled = slpDiscoveryEnabled;
         this.slpDiscoveryMethod = slpDiscoveryMethod;
         this.slpHost = slpHost;
         this.staticTargetDiscoveryEnabled = staticTargetDiscoveryEnabled;
         this.sendTargetsDiscoveryEnabled = sendTargetsDiscoveryEnabled;
      }

      public boolean isISnsDiscoveryEnabled() {
         return this.iSnsDiscoveryEnabled;
      }

      public void setISnsDiscoveryEnabled(boolean iSnsDiscoveryEnabled) {
         this.iSnsDiscoveryEnabled = iSnsDiscoveryEnabled;
      }

      /**
       * Returns null when the field was never set, since no default is supplied.
       */
      public String getISnsDiscoveryMethod() {
         return this.iSnsDiscoveryMethod;
      }

      public void setISnsDiscoveryMethod(String iSnsDiscoveryMethod) {
         this.iSnsDiscoveryMethod = iSnsDiscoveryMethod;
      }

      public String getISnsHost() {
         return this.iSnsHost;
      }

      public void setISnsHost(String iSnsHost) {
         this.iSnsHost = iSnsHost;
      }

      public boolean isSlpDiscoveryEnabled() {
         return this.slpDiscoveryEnabled;
      }

      public void setSlpDiscoveryEnabled(boolean slpDiscoveryEnabled) {
         this.slpDiscoveryEnabled = slpDiscoveryEnabled;
      }

      public String getSlpDiscoveryMethod() {
         return this.slpDiscoveryMethod;
      }

      public void setSlpDiscoveryMethod(String slpDiscoveryMethod) {
         this.slpDiscoveryMethod = slpDiscoveryMethod;
      }

      public String getSlpHost() {
         return this.slpHost;
      }

      public void setSlpHost(String slpHost) {
         this.slpHost = slpHost;
      }

      public boolean isStaticTargetDiscoveryEnabled() {
         return this.staticTargetDiscoveryEnabled;
      }

      public void setStaticTargetDiscoveryEnabled(boolean staticTargetDiscoveryEnabled) {
         this.staticTargetDiscoveryEnabled = staticTargetDiscoveryEnabled;
      }

      public boolean isSendTargetsDiscoveryEnabled() {
         return this.sendTargetsDiscoveryEnabled;
      }

      public void setSendTargetsDiscoveryEnabled(boolean sendTargetsDiscoveryEnabled) {
         this.sendTargetsDiscoveryEnabled = sendTargetsDiscoveryEnabled;
      }

      /**
       * Prints all eight fields in declaration order; a null string appears as the word null
       * because StringBuilder.append writes "null" for a null reference.
       */
      public String toString() {
         final StringBuilder objString = new StringBuilder(320);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.InternetScsiHbaImpl.DiscoveryPropertiesImpl")
                  .append(":\n")
                  .append("iSnsDiscoveryEnabled = ").append(this.iSnsDiscoveryEnabled)
                  .append(",\n")
                  .append("iSnsDiscoveryMethod = ").append(this.iSnsDiscoveryMethod)
                  .append(",\n")
                  .append("iSnsHost = ").append(this.iSnsHost)
                  .append(",\n")
                  .append("slpDiscoveryEnabled = ").append(this.slpDiscoveryEnabled)
                  .append(",\n")
                  .append("slpDiscoveryMethod = ").append(this.slpDiscoveryMethod)
                  .append(",\n")
                  .append("slpHost = ").append(this.slpHost)
                  .append(",\n")
                  .append("staticTargetDiscoveryEnabled = ").append(this.staticTargetDiscoveryEnabled)
                  .append(",\n")
                  .append("sendTargetsDiscoveryEnabled = ").append(this.sendTargetsDiscoveryEnabled)
                  .append("\ninherited from ").append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Mixes four primitive flags, which always hold true or false, with three boxed ones that are
    * null when not given; code reading the boxed ones must handle null.
    */
   public static class AuthenticationCapabilitiesImpl extends DynamicDataImpl implements AuthenticationCapabilities {
      private static final long serialVersionUID = 1L;
      private boolean chapAuthSettable;
      private boolean krb5AuthSettable;
      private boolean srpAuthSettable;
      private boolean spkmAuthSettable;
      /**
       * Boxed, so the full constructor accepts null here while the four primitive arguments before
       * it do not.
       */
      private Boolean mutualChapSettable;
      private Boolean targetChapSettable;
      private Boolean targetMutualChapSettable;

      public AuthenticationCapabilitiesImpl() {
         super();
      }

      public AuthenticationCapabilitiesImpl(boolean chapAuthSettable, boolean krb5AuthSettable, boolean srpAuthSettable, boolean spkmAuthSettable, Boolean mutualChapSettable, Boolean targetChapSettable, Boolean targetMutualChapSettable) {
         this.chapAuthSettable = chapAuthSettable;
         this.krb5AuthSettable = krb5AuthSettable;
         this.srpAuthSettable = srpAuthSettable;
         this.spkmAuthSettable = spkmAuthSettable;
         this.mutualChapSettable = mutualChapSettable;
         this.targetChapSettable = targetChapSettable;
         this.targetMutualChapSettable = targetMutualChapSettable;
      }

      public boolean isChapAuthSettable() {
         return this.chapAuthSettable;
      }

      public void setChapAuthSettable(boolean chapAuthSettable) {
         this.chapAuthSettable = chapAuthSettable;
      }

      public boolean isKrb5AuthSettable() {
         return this.krb5AuthSettable;
      }

      public void setKrb5AuthSettable(boolean krb5AuthSettable) {
         this.krb5AuthSettable = krb5AuthSettable;
      }

      public boolean isSrpAuthSettable() {
         return this.srpAuthSettable;
      }

      public void setSrpAuthSettable(boolean srpAuthSettable) {
         this.srpAuthSettable = srpAuthSettable;
      }

      public boolean isSpkmAuthSettable() {
         return this.spkmAuthSettable;
      }

      public void setSpkmAuthSettable(boolean spkmAuthSettable) {
         this.spkmAuthSettable = spkmAuthSettable;
      }

      /**
       * isMutualChapSettable and getMutualChapSettable both return the same Boolean; a caller that
       * auto-unboxes a null result into boolean throws NullPointerException.
       */
      public Boolean isMutualChapSettable() {
         return this.mutualChapSettable;
      }

      public Boolean getMutualChapSettable() {
         return this.mutualChapSettable;
      }

      public void setMutualChapSettable(Boolean mutualChapSettable) {
         this.mutualChapSettable = mutualChapSettable;
      }

      /**
       * Same is/get pairing as above, reading one nullable field.
       */
      public Boolean isTargetChapSettable() {
         return this.targetChapSettable;
      }

      public Boolean getTargetChapSettable() {
         return this.targetChapSettable;
      }

      public void setTargetChapSettable(Boolean targetChapSettable) {
         this.targetChapSettable = targetChapSettable;
      }

      public Boolean isTargetMutualChapSettable() {
         return this.targetMutualChapSettable;
      }

      public Boolean getTargetMutualChapSettable() {
         return this.targetMutualChapSettable;
      }

      public void setTargetMutualChapSettable(Boolean targetMutualChapSettable) {
         this.targetMutualChapSettable = targetMutualChapSettable;
      }

      /**
       * Boxed fields print as null when unset, primitive ones as false, so the dump shows which
       * values were actually given.
       */
      public String toString() {
         final StringBuilder objString = new StringBuilder(280);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.InternetScsiHbaImpl.AuthenticationCapabilitiesImpl")
                  .append(":\n")
                  .append("chapAuthSettable = ").append(this.chapAuthSettable)
                  .append(",\n")
                  .append("krb5AuthSettable = ").append(this.krb5AuthSettable)
                  .append(",\n")
                  .append("srpAuthSettable = ").append(this.srpAuthSettable)
                  .append(",\n")
                  .append("spkmAuthSettable = ").append(this.spkmAuthSettable)
                  .append(",\n")
                  .append("mutualChapSettable = ").append(this.mutualChapSettable)
                  .append(",\n")
                  .append("targetChapSettable = ").append(this.targetChapSettable)
                  .append(",\n")
                  .append("targetMutualChapSettable = ").append(this.targetMutualChapSettable)
                  .append("\ninherited from ").append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Holds two parallel CHAP groups, one-way and mutual, each with name, secret, authentication
    * type and a nullable inherited flag, plus one overall enabled flag. Getters return the secrets
    * unchanged; only toString hides them.
    */
   public static class AuthenticationPropertiesImpl extends DynamicDataImpl implements AuthenticationProperties {
      private static final long serialVersionUID = 1L;
      private boolean chapAuthEnabled;
      private String chapName;
      /**
       * Returned as-is by getChapSecret; the masking applies to toString output only.
       */
      private String chapSecret;
      private String chapAuthenticationType;
      /**
       * Boxed so that null, true and false are all distinct states.
       */
      private Boolean chapInherited;
      private String mutualChapName;
      private String mutualChapSecret;
      private String mutualChapAuthenticationType;
      private Boolean mutualChapInherited;

      public AuthenticationPropertiesImpl() {
         super();
      }

      /**
       * Nine arguments with five Strings among them; the order name, secret, type must be kept for
       * both CHAP groups, since swapped strings compile without error.
       */
      public AuthenticationPropertiesImpl(boolean chapAuthEnabled, String chapName, String chapSecret, String chapAuthenticationType, Boolean chapInherited, String mutualChapName, String mutualChapSecret, String mutualChapAuthenticationType, Boolean mutualChapInherited) {
         this.chapAuthEnabled = chapAuthEnabled;
         this.chapName = chapName;
         this.chapSecret = chapSecret;
         this.chapAuthenticationType = chapAuthenticationType;
         this.chapInherited = chapInherited;
         this.mutualChapName = mutualChapName;
         this.mutualChapSecret = mutualChapSecret;
         this.mutualChapAuthenticationType = mutualChapAuthenticationType;
         this.mutualChapInherited = mutualChapInherited;
      }

      public boolean isChapAuthEnabled() {
         return this.chapAuthEnabled;
      }

      public void setChapAuthEnabled(boolean chapAuthEnabled) {
         this.chapAuthEnabled = chapAuthEnabled;
      }

      public String getChapName() {
         return this.chapName;
      }

      public void setChapName(String chapName) {
         this.chapName = chapName;
      }

      /**
       * No masking here: callers that log this value bypass the protection toString gives.
       */
      public String getChapSecret() {
         return this.chapSecret;
      }

      public void setChapSecret(String chapSecret) {
         this.chapSecret = chapSecret;
      }

      public String getChapAuthenticationType() {
         return this.chapAuthenticationType;
      }

      public void setChapAuthenticationType(String chapAuthenticationType) {
         this.chapAuthenticationType = chapAuthenticationType;
      }

      public Boolean isChapInherited() {
         return this.chapInherited;
      }

      public Boolean getChapInherited() {
         return this.chapInherited;
      }

      public void setChapInherited(Boolean chapInherited) {
         this.chapInherited = chapInherited;
      }

      public String getMutualChapName() {
         return this.mutualChapName;
      }

      public void setMutualChapName(String mutualChapName) {
         this.mutualChapName = mutualChapName;
      }

      public String getMutualChapSecret() {
         return this.mutualChapSecret;
      }

      public void setMutualChapSecret(String mutualChapSecret) {
         this.mutualChapSecret = mutualChapSecret;
      }

      public String getMutualChapAuthenticationType() {
         return this.mutualChapAuthenticationType;
      }

      public void setMutualChapAuthenticationType(String mutualChapAuthenticationType) {
         this.mutualChapAuthenticationType = mutualChapAuthenticationType;
      }

      public Boolean isMutualChapInherited() {
         return this.mutualChapInherited;
      }

      public Boolean getMutualChapInherited() {
         return this.mutualChapInherited;
      }

      public void setMutualChapInherited(Boolean mutualChapInherited) {
         this.mutualChapInherited = mutualChapInherited;
      }

      /**
       * Writes each secret through a null check instead of appending it, so the result shows
       * either null or '(not shown)' and never the secret text; any new secret field needs the
       * same handling to stay out of this output.
       */
      public String toString() {
         final StringBuilder objString = new StringBuilder(360);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.InternetScsiHbaImpl.AuthenticationPropertiesImpl")
                  .append(":\n")
                  .append("chapAuthEnabled = ").append(this.chapAuthEnabled)
                  .append(",\n")
                  .append("chapName = ").append(this.chapName)
                  .append(",\n")
                  .append("chapSecret = ");
         // Null and non-null give different output, so a reader can tell whether a secret is set
         // without seeing it; a chapSecret of 'abc' prints as 'chapSecret = (not shown)'.
         if (this.chapSecret == null) {
            objString.append("null");
         } else {
            objString.append("(not shown)");
         }
         // Resumes the field list after the masked value; the separator is written here because
         // both branches above end without one.
         objString.append(",\n")
                  .append("chapAuthenticationType = ").append(this.chapAuthenticationType)
                  .append(",\n")
                  .append("chapInherited = ").append(this.chapInherited)
                  .append(",\n")
                  .append("mutualChapName = ").append(this.mutualChapName)
                  .append(",\n")
                  .append("mutualChapSecret = ");
         // Same masking for the mutual secret, using the same two output words.
         if (this.mutualChapSecret == null) {
            objString.append("null");
         } else {
            objString.append("(not shown)");
         }
         objString.append(",\n")
                  .append("mutualChapAuthenticationType = ").append(this.mutualChapAuthenticationType)
                  .append(",\n")
                  .append("mutualChapInherited = ").append(this.mutualChapInherited)
                  .append("\ninherited from ").append(super.toString());
         return objString.toString();
      }
   }

   /**
    * All four flags are boxed, so every one may be null; an object built with the no-argument
    * constructor reports null, not false, for each.
    */
   public static class DigestCapabilitiesImpl extends DynamicDataImpl implements DigestCapabilities {
      private static final long serialVersionUID = 1L;
      private Boolean headerDigestSettable;
      private Boolean dataDigestSettable;
      private Boolean targetHeaderDigestSettable;
      private Boolean targetDataDigestSettable;

      public DigestCapabilitiesImpl() {
         super();
      }

      /**
       * Any argument may be null; nothing relates the header and data flags to each other.
       */
      public DigestCapabilitiesImpl(Boolean headerDigestSettable, Boolean dataDigestSettable, Boolean targetHeaderDigestSettable, Boolean targetDataDigestSettable) {
         this.headerDigestSettable = headerDigestSettable;
         this.dataDigestSettable = dataDigestSettable;
         this.targetHeaderDigestSettable = targetHeaderDigestSettable;
         this.targetDataDigestSettable = targetDataDigestSettable;
      }

      /**
       * isHeaderDigestSettable and getHeaderDigestSettable return one field; the same pairing
       * holds for the other three flags.
       */
      public Boolean isHeaderDigestSettable() {
         return this.headerDigestSettable;
      }

      public Boolean getHeaderDigestSettable() {
         return this.headerDigestSettable;
      }

      public void setHeaderDigestSettable(Boolean headerDigestSettable) {
         this.headerDigestSettable = headerDigestSettable;
      }

      public Boolean isDataDigestSettable() {
         return this.dataDigestSettable;
      }

      public Boolean getDataDigestSettable() {
         return this.dataDigestSettable;
      }

      public void setDataDigestSettable(Boolean dataDigestSettable) {
         this.dataDigestSettable = dataDigestSettable;
      }

      public Boolean isTargetHeaderDigestSettable() {
         return this.targetHeaderDigestSettable;
      }

      public Boolean getTargetHeaderDigestSettable() {
         return this.targetHeaderDigestSettable;
      }

      public void setTargetHeaderDigestSettable(Boolean targetHeaderDigestSettable) {
         this.targetHeaderDigestSettable = targetHeaderDigestSettable;
      }

      public Boolean isTargetDataDigestSettable() {
         return this.targetDataDigestSettable;
      }

      public Boolean getTargetDataDigestSettable() {
         return this.targetDataDigestSettable;
      }

      public void setTargetDataDigestSettable(Boolean targetDataDigestSettable) {
         this.targetDataDigestSettable = targetDataDigestSettable;
      }

      /**
       * Prints the four nullable flags in declaration order, each as true, false or null.
       */
      public String toString() {
         final StringBuilder objString = new StringBuilder(160);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.InternetScsiHbaImpl.DigestCapabilitiesImpl")
                  .append(":\n")
                  .append("headerDigestSettable = ").append(this.headerDigestSettable)
                  .append(",\n")
                  .append("dataDigestSettable = ").append(this.dataDigestSettable)
                  .append(",\n")
                  .append("targetHeaderDigestSettable = ").append(this.targetHeaderDigestSettable)
                  .append(",\n")
                  .append("targetDataDigestSettable = ").append(this.targetDataDigestSettable)
                  .append("\ninherited from ").append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Header and data digest each have a type string and a nullable inherited flag; the type string
    * is not checked against any list of values.
    */
   public static class DigestPropertiesImpl extends DynamicDataImpl implements DigestProperties {
      private static final long serialVersionUID = 1L;
      private String headerDigestType;
      private Boolean headerDigestInherited;
      private String dataDigestType;
      private Boolean dataDigestInherited;

      public DigestPropertiesImpl() {
         super();
      }

      /**
       * Arguments alternate String and Boolean, so the compiler catches a type mix-up but not a
       * swap of the two type strings.
       */
      public DigestPropertiesImpl(String headerDigestType, Boolean headerDigestInherited, String dataDigestType, Boolean dataDigestInherited) {
         this.headerDigestType = headerDigestType;
         this.headerDigestInherited = headerDigestInherited;
         this.dataDigestType = dataDigestType;
         this.dataDigestInherited = dataDigestInherited;
      }

      public String getHeaderDigestType() {
         return this.headerDigestType;
      }

      public void setHeaderDigestType(String headerDigestType) {
         this.headerDigestType = headerDigestType;
      }

      public Boolean isHeaderDigestInherited() {
         return this.headerDigestInherited;
      }

      public Boolean getHeaderDigestInherited() {
         return this.headerDigestInherited;
      }

      public void setHeaderDigestInherited(Boolean headerDigestInherited) {
         this.headerDigestInherited = headerDigestInherited;
      }

      public String getDataDigestType() {
         return this.dataDigestType;
      }

      public void setDataDigestType(String dataDigestType) {
         this.dataDigestType = dataDigestType;
      }

      public Boolean isDataDigestInherited() {
         return this.dataDigestInherited;
      }

      public Boolean getDataDigestInherited() {
         return this.dataDigestInherited;
      }

      public void setDataDigestInherited(Boolean dataDigestInherited) {
         this.dataDigestInherited = dataDigestInherited;
      }

      /**
       * Strings and Booleans both print as null when unset.
       */
      public String toString() {
         final StringBuilder objString = new StringBuilder(160);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.InternetScsiHbaImpl.DigestPropertiesImpl")
                  .append(":\n")
                  .append("headerDigestType = ").append(this.headerDigestType)
                  .append(",\n")
                  .append("headerDigestInherited = ").append(this.headerDigestInherited)
                  .append(",\n")
                  .append("dataDigestType = ").append(this.dataDigestType)
                  .append(",\n")
                  .append("dataDigestInherited = ").append(this.dataDigestInherited)
                  .append("\ninherited from ").append(super.toString());
         return objString.toString();
      }
   }

   /**
    * The first six flags are primitive and default to false; the last four are boxed and may be
    * null. Passing a null literal for one of the first six constructor arguments does not compile.
    */
   public static class IPCapabilitiesImpl extends DynamicDataImpl implements IPCapabilities {
      private static final long serialVersionUID = 1L;
      private boolean addressSettable;
      private boolean ipConfigurationMethodSettable;
      private boolean subnetMaskSettable;
      private boolean defaultGatewaySettable;
      private boolean primaryDnsServerAddressSettable;
      private boolean alternateDnsServerAddressSettable;
      private Boolean ipv6Supported;
      private Boolean arpRedirectSettable;
      private Boolean mtuSettable;
      /**
       * Boxed like the three flags before it, so it is null when not given.
       */
      private Boolean hostNameAsTargetAddress;

      public IPCapabilitiesImpl() {
         super();
      }

      /**
       * The parameter types change from boolean to Boolean at ipv6Supported, which marks where
       * null becomes accepted.
       */
      public IPCapabilitiesImpl(boolean addressSettable, boolean ipConfigurationMethodSettable, boolean subnetMaskSettable, boolean defaultGatewaySettable, boolean primaryDnsServerAddressSettable, boolean alternateDnsServerAddressSettable, Boolean ipv6Supported, Boolean arpRedirectSettable, Boolean mtuSettable, Boolean hostNameAsTargetAddress) {
         this.addressSettable = addressSettable;
         this.ipConfigurationMethodSettable = ipConfigurationMethodSettable;
         this.subnetMaskSettable = subnetMaskSettable;
         this.defaultGatewaySettable = defaultGatewaySettable;
         this.primaryDnsServerAddressSettable = primaryDnsServerAddressSettable;
         this.alternateDnsServerAddressSettable = alternateDnsServerAddressSettable;
         this.ipv6Supported = ipv6Supported;
         this.arpRedirectSettable = arpRedirectSettable;
         this.mtuSettable = mtuSettable;
         this.hostNameAsTargetAddress = hostNameAsTargetAddress;
      }

      public boolean isAddressSettable() {
         return this.addressSettable;
      }

      public void setAddressSettable(boolean addressSettable) {
         this.addressSettable = addressSettable;
      }

      public boolean isIpConfigurationMethodSettable() {
         return this.ipConfigurationMethodSettable;
      }

      public void setIpConfigurationMethodSettable(boolean ipConfigurationMethodSettable) {
         this.ipConfigurationMethodSettable = ipConfigurationMethodSettable;
      }

      public boolean isSubnetMaskSettable() {
         return this.subnetMaskSettable;
      }

      public void setSubnetMaskSettable(boolean subnetMaskSettable) {
         this.subnetMaskSettable = subnetMaskSettable;
      }

      public boolean isDefaultGatewaySettable() {
         return this.defaultGatewaySettable;
      }

      public void setDefaultGatewaySettable(boolean defaultGatewaySettable) {
         this.defaultGatewaySettable = defaultGatewaySettable;
      }

      public boolean isPrimaryDnsServerAddressSettable() {
         return this.primaryDnsServerAddressSettable;
      }

      public void setPrimaryDnsServerAddressSettable(boolean primaryDnsServerAddressSettable) {
         this.primaryDnsServerAddressSettable = primaryDnsServerAddressSettable;
      }

      public boolean isAlternateDnsServerAddressSettable() {
         return this.alternateDnsServerAddressSettable;
      }

      public void setAlternateDnsServerAddressSettable(boolean alternateDnsServerAddressSettable) {
         this.alternateDnsServerAddressSettable = alternateDnsServerAddressSettable;
      }

      /**
       * Both accessors return the same nullable field without unboxing.
       */
      public Boolean isIpv6Supported() {
         return this.ipv6Supported;
      }

      public Boolean getIpv6Supported() {
         return this.ipv6Supported;
      }

      public void setIpv6Supported(Boolean ipv6Supported) {
         this.ipv6Supported = ipv6Supported;
      }

      public Boolean isArpRedirectSettable() {
         return this.arpRedirectSettable;
      }

      public Boolean getArpRedirectSettable() {
         return this.arpRedirectSettable;
      }

      public void setArpRedirectSettable(Boolean arpRedirectSettable) {
         this.arpRedirectSettable = arpRedirectSettable;
      }

      public Boolean isMtuSettable() {
         return this.mtuSettable;
      }

      public Boolean getMtuSettable() {
         return this.mtuSettable;
      }

      public void setMtuSettable(Boolean mtuSettable) {
         this.mtuSettable = mtuSettable;
      }

      public Boolean isHostNameAsTargetAddress() {
         return this.hostNameAsTargetAddress;
      }

      public Boolean getHostNameAsTargetAddress() {
         return this.hostNameAsTargetAddress;
      }

      public void setHostNameAsTargetAddress(Boolean hostNameAsTargetAddress) {
         this.hostNameAsTargetAddress = hostNameAsTargetAddress;
      }

      /**
       * Prints all ten flags in declaration order; boxed ones show null when unset, primitive ones
       * show false.
       */
      public String toString() {
         final StringBuilder objString = new StringBuilder(400);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.InternetScsiHbaImpl.IPCapabilitiesImpl")
                  .append(":\n")
                  .append("addressSettable = ").append(this.addressSettable)
                  .append(",\n")
                  .append("ipConfigurationMethodSettable = ").append(this.ipConfigurationMethodSettable)
                  .append(",\n")
                  .append("subnetMaskSettable = ").append(this.subnetMaskSettable)
                  .append(",\n")
                  .append("defaultGatewaySettable = ").append(this.defaultGatewaySettable)
                  .append(",\n")
                  .append("primaryDnsServerAddressSettable = ").append(this.primaryDnsServerAddressSettable)
                  .append(",\n")
                  .append("alternateDnsServerAddressSettable = ").append(this.alternateDnsServerAddressSettable)
                  .append(",\n")
                  .append("ipv6Supported = ").append(this.ipv6Supported)
                  .append(",\n")
                  .append("arpRedirectSettable = ").append(this.arpRedirectSettable)
                  .append(",\n")
                  .append("mtuSettable = ").append(this.mtuSettable)
                  .append(",\n")
                  .append("hostNameAsTargetAddress = ").append(this.hostNameAsTargetAddress)
                  .append("\ninherited from ").append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Address settings kept as text: IPv4 and IPv6 addresses, masks, gateways and DNS servers are
    * Strings with no parsing or format check. Only dhcpConfigurationEnabled is primitive; mtu and
    * the two Boolean flags may be null.
    */
   public static class IPPropertiesImpl extends DynamicDataImpl implements IPProperties {
      private static final long serialVersionUID = 1L;
      private String mac;
      private String address;
      private boolean dhcpConfigurationEnabled;
      private String subnetMask;
      private String defaultGateway;
      private String primaryDnsServerAddress;
      private String alternateDnsServerAddress;
      private String ipv6Address;
      private String ipv6SubnetMask;
      private String ipv6DefaultGateway;
      private Boolean arpRedirectEnabled;
      /**
       * Integer so null can mean no MTU was given; there is no range check, so zero or negative
       * numbers are stored as passed.
       */
      private Integer mtu;
      private Boolean jumboFramesEnabled;

      public IPPropertiesImpl() {
         super();
      }

      /**
       * Thirteen arguments, with long runs of Strings; any two address strings swapped by mistake
       * still compile and are stored crosswise.
       */
      public IPPropertiesImpl(String mac, String address, boolean dhcpConfigurationEnabled, String subnetMask, String defaultGateway, String primaryDnsServerAddress, String alternateDnsServerAddress, String ipv6Address, String ipv6SubnetMask, String ipv6DefaultGateway, Boolean arpRedirectEnabled, Integer mtu, Boolean jumboFramesEnabled) {
         this.mac = mac;
         this.address = address;
         this.dhcpConfigurationEnabled = dhcpConfigurationEnabled;
         this.subnetMask = subnetMask;
         this.defaultGateway = defaultGateway;
         this.primaryDnsServerAddress = primaryDnsServerAddress;
         this.alternateDnsServerAddress = alternateDnsServerAddress;
         this.ipv6Address = ipv6Address;
         this.ipv6SubnetMask = ipv6SubnetMask;
         this.ipv6DefaultGateway = ipv6DefaultGateway;
         this.arpRedirectEnabled = arpRedirectEnabled;
         this.mtu = mtu;
         this.jumboFramesEnabled = jumboFramesEnabled;
      }

      public String getMac() {
         return this.mac;
      }

      public void setMac(String mac) {
         this.mac = mac;
      }

      public String getAddress() {
         return this.address;
      }

      public void setAddress(String address) {
         this.address = address;
      }

      /**
       * Stored alongside the static address fields; nothing clears or checks address, subnetMask
       * or defaultGateway when this is true.
       */
      public boolean isDhcpConfigurationEnabled() {
         return this.dhcpConfigurationEnabled;
      }

      public void setDhcpConfigurationEnabled(boolean dhcpConfigurationEnabled) {
         this.dhcpConfigurationEnabled = dhcpConfigurationEnabled;
      }

      public String getSubnetMask() {
         return this.subnetMask;
      }

      public void setSubnetMask(String subnetMask) {
         this.subnetMask = subnetMask;
      }

      public String getDefaultGateway() {
         return this.defaultGateway;
      }

      public void setDefaultGateway(String defaultGateway) {
         this.defaultGateway = defaultGateway;
      }

      public String getPrimaryDnsServerAddress() {
         return this.primaryDnsServerAddress;
      }

      public void setPrimaryDnsServerAddress(String primaryDnsServerAddress) {
         this.primaryDnsServerAddress = primaryDnsServerAddress;
      }

      public String getAlternateDnsServerAddress() {
         return this.alternateDnsServerAddress;
      }

      public void setAlternateDnsServerAddress(String alternateDnsServerAddress) {
         this.alternateDnsServerAddress = alternateDnsServerAddress;
      }

      public String getIpv6Address() {
         return this.ipv6Address;
      }

      public void setIpv6Address(String ipv6Address) {
         this.ipv6Address = ipv6Address;
      }

      public String getIpv6SubnetMask() {
         return this.ipv6SubnetMask;
      }

      public void setIpv6SubnetMask(String ipv6SubnetMask) {
         this.ipv6SubnetMask = ipv6SubnetMask;
      }

      public String getIpv6DefaultGateway() {
         return this.ipv6DefaultGateway;
      }

      public void setIpv6DefaultGateway(String ipv6DefaultGateway) {
         this.ipv6DefaultGateway = ipv6DefaultGateway;
      }

      public Boolean isArpRedirectEnabled() {
         return this.arpRedirectEnabled;
      }

      public Boolean getArpRedirectEnabled() {
         return this.arpRedirectEnabled;
      }

      public void setArpRedirectEnabled(Boolean arpRedirectEnabled) {
         this.arpRedirectEnabled = arpRedirectEnabled;
      }

      /**
       * Returns the boxed value; unboxing a null result into int throws NullPointerException.
       */
      public Integer getMtu() {
         return this.mtu;
      }

      public void setMtu(Integer mtu) {
         this.mtu = mtu;
      }

      public Boolean isJumboFramesEnabled() {
         return this.jumboFramesEnabled;
      }

      public Boolean getJumboFramesEnabled() {
         return this.jumboFramesEnabled;
      }

      public void setJumboFramesEnabled(Boolean jumboFramesEnabled) {
         this.jumboFramesEnabled = jumboFramesEnabled;
      }

      /**
       * Prints all thirteen fields in declaration order; unset strings, mtu and boxed flags appear
       * as null.
       */
      public String toString() {
         final StringBuilder objString = new StringBuilder(520);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.InternetScsiHbaImpl.IPPropertiesImpl")
                  .append(":\n")
                  .append("mac = ").append(this.mac)
                  .append(",\n")
                  .append("address = ").append(this.address)
                  .append(",\n")
                  .append("dhcpConfigurationEnabled = ").append(this.dhcpConfigurationEnabled)
                  .append(",\n")
                  .append("subnetMask = ").append(this.subnetMask)
                  .append(",\n")
                  .append("defaultGateway = ").append(this.defaultGateway)
                  .append(",\n")
                  .append("primaryDnsServerAddress = ").append(this.primaryDnsServerAddress)
                  .append(",\n")
                  .append("alternateDnsServerAddress = ").append(this.alternateDnsServerAddress)
                  .append(",\n")
                  .append("ipv6Address = ").append(this.ipv6Address)
                  .append(",\n")
                  .append("ipv6SubnetMask = ").append(this.ipv6SubnetMask)
                  .append(",\n")
                  .append("ipv6DefaultGateway = ").append(this.ipv6DefaultGateway)
                  .append(",\n")
                  .append("arpRedirectEnabled = ").append(this.arpRedirectEnabled)
                  .append(",\n")
                  .append("mtu = ").append(this.mtu)
                  .append(",\n")
                  .append("jumboFramesEnabled = ").append(this.jumboFramesEnabled)
                  .append("\ninherited from ").append(super.toString());
         return objString.toString();
      }
   }

   /**
    * One send-target entry: an address and optional port, its own authentication and digest
    * settings and advanced options, and a parent string. The port is boxed, so null means not
    * given, and no range is checked, so 0 or 70000 is kept as is.
    */
   public static class SendTargetImpl extends DynamicDataImpl implements SendTarget {
      private static final long serialVersionUID = 1L;
      private String address;
      private Integer port;
      private AuthenticationProperties authenticationProperties;
      private DigestProperties digestProperties;
      private OptionDef [] supportedAdvancedOptions;
      private ParamValue [] advancedOptions;
      /**
       * Plain string; nothing in this class resolves it to another object.
       */
      private String parent;

      public SendTargetImpl() {
         super();
      }

      /**
       * All seven arguments are stored by reference without checks; the arrays and nested objects
       * stay shared with the caller.
       */
      public SendTargetImpl(String address, Integer port, AuthenticationProperties authenticationProperties, DigestProperties digestProperties, OptionDef [] supportedAdvancedOptions, ParamValue [] advancedOptions, String parent) {
         this.address = address;
         this.port = port;
         this.authenticationProperties = authenticationProperties;
         this.digestProperties = digestProperties;
         this.supportedAdvancedOptions = supportedAdvancedOptions;
         this.advancedOptions = advancedOptions;
         this.parent = parent;
      }

      public String getAddress() {
         return this.address;
      }

      public void setAddress(String address) {
         this.address = address;
      }

      public Integer getPort() {
         return this.port;
      }

      public void setPort(Integer port) {
         this.port = port;
      }

      /**
       * Returns the held object itself, so setter calls on it change this target's state as well.
       */
      public AuthenticationProperties getAuthenticationProperties() {
         return this.authenticationProperties;
      }

      public void setAuthenticationProperties(AuthenticationProperties authenticationProperties) {
         this.authenticationProperties = authenticationProperties;
      }

      public DigestProperties getDigestProperties() {
         return this.digestProperties;
      }

      public void setDigestProperties(DigestProperties digestProperties) {
         this.digestProperties = digestProperties;
      }

      public OptionDef [] getSupportedAdvancedOptions() {
         return this.supportedAdvancedOptions;
      }

      public void setSupportedAdvancedOptions(OptionDef [] supportedAdvancedOptions) {
         this.supportedAdvancedOptions = supportedAdvancedOptions;
      }

      public ParamValue [] getAdvancedOptions() {
         return this.advancedOptions;
      }

      public void setAdvancedOptions(ParamValue [] advancedOptions) {
         this.advancedOptions = advancedOptions;
      }

      public String getParent() {
         return this.parent;
      }

      public void setParent(String parent) {
         this.parent = parent;
      }

      /**
       * Nested authentication and digest objects are printed as class name, '@' and hex hashCode
       * instead of being expanded, so their fields, including CHAP secrets, never appear in this
       * text.
       */
      public String toString() {
         final StringBuilder objString = new StringBuilder(280);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.InternetScsiHbaImpl.SendTargetImpl")
                  .append(":\n")
                  .append("address = ").append(this.address)
                  .append(",\n")
                  .append("port = ").append(this.port)
                  .append(",\n")
                  .append("authenticationProperties = ");
         // The null check is needed because calling getClass() on null would throw
         // NullPointerException; null is written as the word null instead.
         if (this.authenticationProperties == null) {
            objString.append("null");
         } else {
            // The runtime class name is used, then '@' and the hashCode in hex; a hashCode of 255
            // gives a suffix of '@ff'.
            objString.append(this.authenticationProperties.getClass().getName()).append("@").append(Integer.toHexString(this.authenticationProperties.hashCode()));
         }
         objString.append(",\n")
                  .append("digestProperties = ");
         if (this.digestProperties == null) {
            objString.append("null");
         } else {
            objString.append(this.digestProperties.getClass().getName()).append("@").append(Integer.toHexString(this.digestProperties.hashCode()));
         }
         // Arrays go through StringBuilder.append(Object), which writes the array's type
         // descriptor and hash rather than its elements, so entries are not listed here.
         objString.append(",\n")
                  .append("supportedAdvancedOptions = ").append(this.supportedAdvancedOptions)
                  .append(",\n")
                  .append("advancedOptions = ").append(this.advancedOptions)
                  .append(",\n")
                  .append("parent = ").append(this.parent)
                  .append("\ninherited from ").append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Same shape as SendTargetImpl plus an iScsiName for the target; address, port and name are
    * independent fields with no check against each other.
    */
   public static class StaticTargetImpl extends DynamicDataImpl implements StaticTarget {
      private static final long serialVersionUID = 1L;
      private String address;
      private Integer port;
      private String iScsiName;
      private AuthenticationProperties authenticationProperties;
      private DigestProperties digestProperties;
      private OptionDef [] supportedAdvancedOptions;
      private ParamValue [] advancedOptions;
      private String parent;

      public StaticTargetImpl() {
         super();
      }

      /**
       * Eight arguments; the iScsiName comes third, between port and the authentication object,
       * unlike SendTargetImpl's constructor.
       */
      public StaticTargetImpl(String address, Integer port, String iScsiName, AuthenticationProperties authenticationProperties, DigestProperties digestProperties, OptionDef [] supportedAdvancedOptions, ParamValue [] advancedOptions, String parent) {
         this.address = address;
         this.port = port;
         this.iScsiName = iScsiName;
         this.authenticationProperties = authenticationProperties;
         this.digestProperties = digestProperties;
         this.supportedAdvancedOptions = supportedAdvancedOptions;
         this.advancedOptions = advancedOptions;
         this.parent = parent;
      }

      public String getAddress() {
         return this.address;
      }

      public void setAddress(String address) {
         this.address = address;
      }

      public Integer getPort() {
         return this.port;
      }

      public void setPort(Integer port) {
         this.port = port;
      }

      /**
       * This target's own name, separate from the adapter-level iScsiName in the outer class.
       */
      public String getIScsiName() {
         return this.iScsiName;
      }

      public void setIScsiName(String iScsiName) {
         this.iScsiName = iScsiName;
      }

      public AuthenticationProperties getAuthenticationProperties() {
         return this.authenticationProperties;
      }

      public void setAuthenticationProperties(AuthenticationProperties authenticationProperties) {
         this.authenticationProperties = authenticationProperties;
      }

      public DigestProperties getDigestProperties() {
         return this.digestProperties;
      }

      public void setDigestProperties(DigestProperties digestProperties) {
         this.digestProperties = digestProperties;
      }

      public OptionDef [] getSupportedAdvancedOptions() {
         return this.supportedAdvancedOptions;
      }

      public void setSupportedAdvancedOptions(OptionDef [] supportedAdvancedOptions) {
         this.supportedAdvancedOptions = supportedAdvancedOptions;
      }

      public ParamValue [] getAdvancedOptions() {
         return this.advancedOptions;
      }

      public void setAdvancedOptions(ParamValue [] advancedOptions) {
         this.advancedOptions = advancedOptions;
      }

      public String getParent() {
         return this.parent;
      }

      public void setParent(String parent) {
         this.parent = parent;
      }

      /**
       * Same output pattern as SendTargetImpl, with the iScsiName line added after port.
       */
      public String toString() {
         final StringBuilder objString = new StringBuilder(320);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.InternetScsiHbaImpl.StaticTargetImpl")
                  .append(":\n")
                  .append("address = ").append(this.address)
                  .append(",\n")
                  .append("port = ").append(this.port)
                  .append(",\n")
                  .append("iScsiName = ").append(this.iScsiName)
                  .append(",\n")
                  .append("authenticationProperties = ");
         // Guards getClass() against null in the same way as the other toString methods.
         if (this.authenticationProperties == null) {
            objString.append("null");
         } else {
            objString.append(this.authenticationProperties.getClass().getName()).append("@").append(Integer.toHexString(this.authenticationProperties.hashCode()));
         }
         objString.append(",\n")
                  .append("digestProperties = ");
         if (this.digestProperties == null) {
            objString.append("null");
         } else {
            objString.append(this.digestProperties.getClass().getName()).append("@").append(Integer.toHexString(this.digestProperties.hashCode()));
         }
         objString.append(",\n")
                  .append("supportedAdvancedOptions = ").append(this.supportedAdvancedOptions)
                  .append(",\n")
                  .append("advancedOptions = ").append(this.advancedOptions)
                  .append(",\n")
                  .append("parent = ").append(this.parent)
                  .append("\ninherited from ").append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Groups a static-target array and a send-target array; either may be null or empty, and both
    * are held as passed.
    */
   public static class TargetSetImpl extends DynamicDataImpl implements TargetSet {
      private static final long serialVersionUID = 1L;
      private StaticTarget [] staticTargets;
      private SendTarget [] sendTargets;

      public TargetSetImpl() {
         super();
      }

      /**
       * Does not copy the arrays, so the caller and this object share them.
       */
      public TargetSetImpl(StaticTarget [] staticTargets, SendTarget [] sendTargets) {
         this.staticTargets = staticTargets;
         this.sendTargets = sendTargets;
      }

      public StaticTarget [] getStaticTargets() {
         return this.staticTargets;
      }

      public void setStaticTargets(StaticTarget [] staticTargets) {
         this.staticTargets = staticTargets;
      }

      public SendTarget [] getSendTargets() {
         return this.sendTargets;
      }

      public void setSendTargets(SendTarget [] sendTargets) {
         this.sendTargets = sendTargets;
      }

      /**
       * Both arrays print as type descriptor and hash, not as their elements.
       */
      public String toString() {
         final StringBuilder objString = new StringBuilder(80);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.InternetScsiHbaImpl.TargetSetImpl")
                  .append(":\n")
                  .append("staticTargets = ").append(this.staticTargets)
                  .append(",\n")
                  .append("sendTargets = ").append(this.sendTargets)
                  .append("\ninherited from ").append(super.toString());
         return objString.toString();
      }
   }

   /**
    * The accessor adds an Is prefix to the field name isSoftwareBased; callers must use this
    * spelling.
    */
   public boolean isIsSoftwareBased() {
      return this.isSoftwareBased;
   }

   public void setIsSoftwareBased(boolean isSoftwareBased) {
      this.isSoftwareBased = isSoftwareBased;
   }

   /**
    * Returns the held object itself, so setter calls on it change this adapter's state.
    */
   public DiscoveryCapabilities getDiscoveryCapabilities() {
      return this.discoveryCapabilities;
   }

   public void setDiscoveryCapabilities(DiscoveryCapabilities discoveryCapabilities) {
      this.discoveryCapabilities = discoveryCapabilities;
   }

   public DiscoveryProperties getDiscoveryProperties() {
      return this.discoveryProperties;
   }

   public void setDiscoveryProperties(DiscoveryProperties discoveryProperties) {
      this.discoveryProperties = discoveryProperties;
   }

   public AuthenticationCapabilities getAuthenticationCapabilities() {
      return this.authenticationCapabilities;
   }

   public void setAuthenticationCapabilities(AuthenticationCapabilities authenticationCapabilities) {
      this.authenticationCapabilities = authenticationCapabilities;
   }

   /**
    * Only the adapter-level object; the targets in configuredSendTarget and configuredStaticTarget
    * keep their own.
    */
   public AuthenticationProperties getAuthenticationProperties() {
      return this.authenticationProperties;
   }

   public void setAuthenticationProperties(AuthenticationProperties authenticationProperties) {
      this.authenticationProperties = authenticationProperties;
   }

   public DigestCapabilities getDigestCapabilities() {
      return this.digestCapabilities;
   }

   public void setDigestCapabilities(DigestCapabilities digestCapabilities) {
      this.digestCapabilities = digestCapabilities;
   }

   public DigestProperties getDigestProperties() {
      return this.digestProperties;
   }

   public void setDigestProperties(DigestProperties digestProperties) {
      this.digestProperties = digestProperties;
   }

   public IPCapabilities getIpCapabilities() {
      return this.ipCapabilities;
   }

   public void setIpCapabilities(IPCapabilities ipCapabilities) {
      this.ipCapabilities = ipCapabilities;
   }

   public IPProperties getIpProperties() {
      return this.ipProperties;
   }

   public void setIpProperties(IPProperties ipProperties) {
      this.ipProperties = ipProperties;
   }

   /**
    * Returns the stored array, so writes into its slots alter this adapter's contents.
    */
   public OptionDef [] getSupportedAdvancedOptions() {
      return this.supportedAdvancedOptions;
   }

   public void setSupportedAdvancedOptions(OptionDef [] supportedAdvancedOptions) {
      this.supportedAdvancedOptions = supportedAdvancedOptions;
   }

   public ParamValue [] getAdvancedOptions() {
      return this.advancedOptions;
   }

   public void setAdvancedOptions(ParamValue [] advancedOptions) {
      this.advancedOptions = advancedOptions;
   }

   /**
    * Returns the value as stored, or null if never set.
    */
   public String getIScsiName() {
      return this.iScsiName;
   }

   public void setIScsiName(String iScsiName) {
      this.iScsiName = iScsiName;
   }

   public String getIScsiAlias() {
      return this.iScsiAlias;
   }

   public void setIScsiAlias(String iScsiAlias) {
      this.iScsiAlias = iScsiAlias;
   }

   /**
    * The caller receives the live array; replacing an element replaces it here too.
    */
   public SendTarget [] getConfiguredSendTarget() {
      return this.configuredSendTarget;
   }

   public void setConfiguredSendTarget(SendTarget [] configuredSendTarget) {
      this.configuredSendTarget = configuredSendTarget;
   }

   public StaticTarget [] getConfiguredStaticTarget() {
      return this.configuredStaticTarget;
   }

   public void setConfiguredStaticTarget(StaticTarget [] configuredStaticTarget) {
      this.configuredStaticTarget = configuredStaticTarget;
   }

   /**
    * Nullable; callers decide how to treat an absent maximum.
    */
   public Integer getMaxSpeedMb() {
      return this.maxSpeedMb;
   }

   public void setMaxSpeedMb(Integer maxSpeedMb) {
      this.maxSpeedMb = maxSpeedMb;
   }

   public Integer getCurrentSpeedMb() {
      return this.currentSpeedMb;
   }

   /**
    * Accepts any Integer, including null, zero or negative values.
    */
   public void setCurrentSpeedMb(Integer currentSpeedMb) {
      this.currentSpeedMb = currentSpeedMb;
   }

   /**
    * Takes its heading from InternetScsiHbaImpl.class.getName() instead of a literal, so the
    * heading tracks a rename; it is still this class's name, not the runtime class of a subclass.
    */
   public String toString() {
      // Initial capacity only; the builder grows as needed and the output does not depend on it.
      final StringBuilder objString = new StringBuilder(680);
      objString.append(InternetScsiHbaImpl.class.getName())
               .append(":\n")
               .append("isSoftwareBased = ").append(this.isSoftwareBased)
               .append(",\n")
               .append("discoveryCapabilities = ");
      // Each of the eight nested objects goes through the same null check, then class name and hex
      // hashCode, keeping the dump to one line per field and leaving the CHAP secrets in
      // authenticationProperties out of it.
      if (this.discoveryCapabilities == null) {
         objString.append("null");
      } else {
         objString.append(this.discoveryCapabilities.getClass().getName()).append("@").append(Integer.toHexString(this.discoveryCapabilities.hashCode()));
      }
      objString.append(",\n")
               .append("discoveryProperties = ");
      if (this.discoveryProperties == null) {
         objString.append("null");
      } else {
         objString.append(this.discoveryProperties.getClass().getName()).append("@").append(Integer.toHexString(this.discoveryProperties.hashCode()));
      }
      objString.append(",\n")
               .append("authenticationCapabilities = ");
      if (this.authenticationCapabilities == null) {
         objString.append("null");
      } else {
         objString.append(this.authenticationCapabilities.getClass().getName()).append("@").append(Integer.toHexString(this.authenticationCapabilities.hashCode()));
      }
      objString.append(",\n")
               .append("authenticationProperties = ");
      if (this.authenticationProperties == null) {
         objString.append("null");
      } else {
         objString.append(this.authenticationProperties.getClass().getName()).append("@").append(Integer.toHexString(this.authenticationProperties.hashCode()));
      }
      objString.append(",\n")
               .append("digestCapabilities = ");
      if (this.digestCapabilities == null) {
         objString.append("null");
      } else {
         objString.append(this.digestCapabilities.getClass().getName()).append("@").append(Integer.toHexString(this.digestCapabilities.hashCode()));
      }
      objString.append(",\n")
               .append("digestProperties = ");
      if (this.digestProperties == null) {
         objString.append("null");
      } else {
         objString.append(this.digestProperties.getClass().getName()).append("@").append(Integer.toHexString(this.digestProperties.hashCode()));
      }
      objString.append(",\n")
               .append("ipCapabilities = ");
      if (this.ipCapabilities == null) {
         objString.append("null");
      } else {
         objString.append(this.ipCapabilities.getClass().getName()).append("@").append(Integer.toHexString(this.ipCapabilities.hashCode()));
      }
      objString.append(",\n")
               .append("ipProperties = ");
      if (this.ipProperties == null) {
         objString.append("null");
      } else {
         objString.append(this.ipProperties.getClass().getName()).append("@").append(Integer.toHexString(this.ipProperties.hashCode()));
      }
      // Arrays, strings and Integers are appended directly, arrays showing only type and hash;
      // whatever the base class's toString returns comes last, after 'inherited from'.
      objString.append(",\n")
               .append("supportedAdvancedOptions = ").append(this.supportedAdvancedOptions)
               .append(",\n")
               .append("advancedOptions = ").append(this.advancedOptions)
               .append(",\n")
               .append("iScsiName = ").append(this.iScsiName)
               .append(",\n")
               .append("iScsiAlias = ").append(this.iScsiAlias)
               .append(",\n")
               .append("configuredSendTarget = ").append(this.configuredSendTarget)
               .append(",\n")
               .append("configuredStaticTarget = ").append(this.configuredStaticTarget)
               .append(",\n")
               .append("maxSpeedMb = ").append(this.maxSpeedMb)
               .append(",\n")
               .append("currentSpeedMb = ").append(this.currentSpeedMb)
               .append("\ninherited from ").append(super.toString());
      return objString.toString();
   }
}
