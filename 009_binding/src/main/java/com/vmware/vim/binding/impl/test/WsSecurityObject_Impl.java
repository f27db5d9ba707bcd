package com.vmware.vim.binding.impl.test;

/**
 * Impl classes for WsSecurityObject.
 */
public class WsSecurityObject_Impl {
}
