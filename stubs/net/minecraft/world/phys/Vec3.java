// Stand-in, not the real Minecraft.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public class Vec3 {
	public static final Vec3 ZERO = new Vec3(0, 0, 0);
	public final double f_82479_, f_82480_, f_82481_;

	public Vec3(double x, double y, double z) {
		f_82479_ = x;
		f_82480_ = y;
		f_82481_ = z;
	}

	public static Vec3 atCenterOf(BlockPos pos) {
		return new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5);
	}

	public double m_7096_() {
		return f_82479_;
	}

	public double m_7098_() {
		return f_82480_;
	}

	public double m_7094_() {
		return f_82481_;
	}

	public Vec3 m_82520_(double x, double y, double z) {
		return new Vec3(f_82479_ + x, f_82480_ + y, f_82481_ + z);
	}

	public Vec3 add(Vec3 other) {
		return m_82520_(other.f_82479_, other.f_82480_, other.f_82481_);
	}

	public Vec3 m_82492_(double x, double y, double z) {
		return m_82520_(-x, -y, -z);
	}

	public Vec3 m_82546_(Vec3 other) {
		return m_82492_(other.f_82479_, other.f_82480_, other.f_82481_);
	}

	public Vec3 subtract(Vec3 other) {
		return m_82546_(other);
	}

	public double m_82553_() {
		return Math.sqrt(m_82526_(this));
	}

	public Vec3 m_82541_() {
		double length = m_82553_();
		return length < 1.0E-4 ? ZERO : m_82490_(1 / length);
	}

	public Vec3 normalize() {
		return m_82541_();
	}

	public double m_82526_(Vec3 other) {
		return f_82479_ * other.f_82479_ + f_82480_ * other.f_82480_ + f_82481_ * other.f_82481_;
	}

	public double dot(Vec3 other) {
		return m_82526_(other);
	}

	public Vec3 m_82490_(double factor) {
		return new Vec3(f_82479_ * factor, f_82480_ * factor, f_82481_ * factor);
	}

	public Vec3 scale(double factor) {
		return m_82490_(factor);
	}

	@Override
	public String toString() {
		// Rounds each coordinate to three decimals, unlike Minecraft's Vec3, whose toString prints
		// the full double values.
		return String.format("(%.3f, %.3f, %.3f)", f_82479_, f_82480_, f_82481_);
	}
}
