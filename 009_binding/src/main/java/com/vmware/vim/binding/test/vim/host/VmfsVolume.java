package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.list;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * <code>HostVmfsVolume</code>
 *
 * @see version#version1
 * @see data
 * @see FileSystemVolume
 */
@versionClass(version1.class)
@wsdlName("HostVmfsVolume")
@data
@propertyOrder({"blockSizeMb", "maxBlocks", "majorVersion", "version", "uuid", "extent", "vmfsUpgradable",
    "forceMountedInfo"})
public interface VmfsVolume extends FileSystemVolume {

  /**
   * Get BlockSizeMB
   *
   * @see version#version1
   */
  @versionClass(version1.class)
  int getBlockSizeMb();

  /**
   * Set BlockSizeMB
   *
   * @see version#version1
   */
  @versionClass(version1.class)
  void setBlockSizeMb(int blockSizeMb);

  /**
   * Get MaxBlocks
   *
   * @see version#version1
   */
  @versionClass(version1.class)
  int getMaxBlocks();

  /**
   * Set MaxBlocks
   *
   * @see version#version1
   */
  @versionClass(version1.class)
  void setMaxBlocks(int maxBlocks);

  /**
   * Get MajorVersion
   *
   * @see version#version1
   */
  @versionClass(version1.class)
  int getMajorVersion();

  /**
   * Set MajorVersion
   *
   * @see version#version1
   */
  @versionClass(version1.class)
  void setMajorVersion(int majorVersion);

  /**
   * Get Version
   *
   * @see version#version1
   */
  @versionClass(version1.class)
  String getVersion();

  /**
   * Set Version
   *
   * @see version#version1
   */
  @versionClass(version1.class)
  void setVersion(String version);

  /**
   * Get UUID
   *
   * @see version#version1
   */
  @versionClass(version1.class)
  String getUuid();

  /**
   * Set UUID
   *
   * @see version#version1
   */
  @versionClass(version1.class)
  void setUuid(String uuid);

  /**
   * Get Extent
   *
   * @see version#version1
   */
  @versionClass(version1.class)
  @list
  ScsiDisk.Partition[] getExtent();

  /**
   * Set Extent
   *
   * @see version#version1
   */
  @versionClass(version1.class)
  @list
  void setExtent(ScsiDisk.Partition[] extent);

  /**
   * Get VmfsUpgradable
   *
   * @see version#version1
   */
  @versionClass(version1.class)
  boolean isVmfsUpgradable();

  /**
   * Set VmfsUpgradable
   *
   * @see version#version1
   */
  @versionClass(version1.class)
  void setVmfsUpgradable(boolean vmfsUpgradable);

  /**
   * Get ForceMountedInfo
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @optional
  ForceMountedInfo getForceMountedInfo();

  /**
   * Set ForceMountedInfo
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @optional
  void setForceMountedInfo(ForceMountedInfo forceMountedInfo);






  /**
   * <code>HostVmfsSpec</code>
   *
   * @see version#version1
   * @see data
   * @see DynamicData
   */
  @versionClass(version1.class)
  @wsdlName("HostVmfsSpec")
  @data
  @propertyOrder({"extent", "blockSizeMb", "majorVersion", "volumeName"})
  public interface Specification extends DynamicData {

    /**
     * Get Extent
     *
     * @see version#version1
     */
    @versionClass(version1.class)
    ScsiDisk.Partition getExtent();

    /**
     * Set Extent
     *
     * @see version#version1
     */
    @versionClass(version1.class)
    void setExtent(ScsiDisk.Partition extent);

    /**
     * Get BlockSizeMB
     *
     * @see version#version1
     */
    @versionClass(version1.class)
    @optional
    Integer getBlockSizeMb();

    /**
     * Set BlockSizeMB
     *
     * @see version#version1
     */
    @versionClass(version1.class)
    @optional
    void setBlockSizeMb(Integer blockSizeMb);

    /**
     * Get MajorVersion
     *
     * @see version#version1
     */
    @versionClass(version1.class)
    int getMajorVersion();

    /**
     * Set MajorVersion
     *
     * @see version#version1
     */
    @versionClass(version1.class)
    void setMajorVersion(int majorVersion);

    /**
     * Get VolumeName
     *
     * @see version#version1
     */
    @versionClass(version1.class)
    String getVolumeName();

    /**
     * Set VolumeName
     *
     * @see version#version1
     */
    @versionClass(version1.class)
    void setVolumeName(String volumeName);
  }

}
